/*
 * Loads the leading bytes of one recording's meta file into a char buffer once, in the
 * constructor, and afterwards decodes fields from fixed offsets in that buffer. The getters only
 * read the shared buffer, so they can be called in any order. Offsets and lengths come from the
 * MetaFileModel constants.
 */
package de.vallador.vcrinfo.controller;

import de.vallador.vcrinfo.model.MetaFileModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class Reader implements MetaFileModel {
	private BufferedReader in;
	private File file;
	private char[] inhalt = new char[CONTENT_LENGTH];
	private String dateiname;

	/**
	 * The stream is opened, read once and closed within the constructor, so later getters never
	 * touch the file.
	 */
	public Reader(File iFile) throws FileNotFoundException {
		file = iFile;
		in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.ISO_8859_1));
		dateiname = file.getAbsolutePath();
		try {
			// A single read may return fewer chars than the array holds; any slot it does not fill
			// keeps its initial '\0'.
			in.read(inhalt);
		} catch (IOException e) {
			// TODO: sinnvolles Vorgehen finden
			e.printStackTrace();
		}
		try {
			in.close();
		} catch (IOException e) {
			// TODO: sinnvolles Vorgehen finden
			e.printStackTrace();
		}
	}

	public final String getDateiname() {
		return dateiname;
	}

	public final String getName() {
		// The field is a fixed-width slice with NUL padding, so the padding is stripped before
		// returning.
		return ohneNullen(new String(Arrays.copyOfRange(inhalt, NAME_START, NAME_ENDE)));
	}

	public final String getSender() {
		return ohneNullen(new String(Arrays.copyOfRange(inhalt, SENDER_START, SENDER_ENDE)));
	}

	public final String getDatumZeitString() {
		int tag = inhalt[TAG];
		// The file stores the month counting from 1, while Calendar counts from 0, so 1 becomes
		// January.
		int monat = inhalt[MONAT] - 1;
		// The year spans two slots, combined as low slot plus BYTE_FACTOR times high slot.
		int jahr = inhalt[JAHR_1] + (BYTE_FACTOR * inhalt[JAHR_2]);
		int stunde = inhalt[STUNDE];
		int minute = inhalt[MINUTE];
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		cal.set(jahr, monat, tag, stunde, minute);
		return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(cal.getTime());
	}

	public final String getLaengeString() {
		int stunden = inhalt[LAENGE_STUNDEN];
		int minuten = inhalt[LAENGE_MINUTEN];
		int sekunden = inhalt[LAENGE_SEKUNDEN];
		Calendar cal = new GregorianCalendar();
		// Only HH:mm:ss is formatted, so the dummy date is irrelevant; a lenient calendar rolls 24
		// or more hours into days, which HH hides.
		cal.set(0, 0, 0, stunden, minuten, sekunden);
		return new SimpleDateFormat("HH:mm:ss").format(cal.getTime());
	}

	protected final String ohneNullen(String input) {
		// Inner NULs become spaces, and trim then drops the leading and trailing ones.
		return input.replace('\0', ' ').trim();
	}

	// Routine zum Testen
	protected final void test() {
		// The bound is inclusive, so TEST_LENGTH + 1 values are printed; the byte cast shows chars
		// above 127 as negative numbers.
		for (int i = 0; i <= TEST_LENGTH; i++) {
			System.out.println(i + ": " + (byte) inhalt[i]);
		}
	}

	@Override
	public final File getFile() {
		return file;
	}
}
