/*
 * Builds a meta file in memory and writes it out. Construction fills a CONTENT_LENGTH char buffer
 * with a fixed template. Chained fill calls then overwrite the sender and name fields, and write
 * emits every char through ISO-8859-1, one byte per char. The intended order is construct, then
 * fill, then write.
 */
package de.vallador.vcrinfo.controller;

import de.vallador.vcrinfo.model.MetaFileModel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class Writer implements MetaFileModel {
	private char[] inhalt = new char[CONTENT_LENGTH];
	private File file;

	/**
	 * Every slot not set here stays '\0' from the array's initialisation.
	 */
	private void fillStaticBlocks() {
		// TODO: replace with defines
		// Replacement Block 1 start
		inhalt[0] = 5;
		inhalt[2] = 'r';
		inhalt[3] = 'j';
		inhalt[4] = 2;
		inhalt[8] = 1;
		inhalt[12] = 2;
		// Replacement Block 1 end

		// Geschaetzt
		inhalt[46] = 52;
		inhalt[47] = 'p';

		inhalt[48] = '#';
		inhalt[49] = 3;

		inhalt[50] = '?';
		inhalt[51] = 1;

		inhalt[52] = 2;

		inhalt[60] = 2;

		inhalt[64] = '?';
		inhalt[65] = 1;

		inhalt[68] = 'r';
		inhalt[69] = 'e';
		inhalt[70] = 'g';
		inhalt[71] = 2;

		inhalt[72] = '?';
		inhalt[73] = 1;

		inhalt[76] = 'e';
		inhalt[77] = 'r';
		inhalt[78] = 'f';
		inhalt[79] = 2;

		inhalt[128] = '?';
		inhalt[129] = 1;

		inhalt[132] = 1;

		inhalt[136] = 1;

		// Unbekannt maybe length
		inhalt[140] = 76;

		// Geschaetzt
		inhalt[142] = 15;

		inhalt[145] = 4;

		inhalt[148] = 10;

		// Stunde
		inhalt[STUNDE] = 11;

		// Minute
		inhalt[MINUTE] = 0;

		inhalt[215] = 34;

		// Jahr (niederwertiges und hoeherwertiges Byte)
		inhalt[JAHR_1] = 177;
		inhalt[JAHR_2] = 7;

		// Monat
		inhalt[MONAT] = 8;

		// Tag
		inhalt[TAG] = 26;

		inhalt[220] = 5;

		inhalt[224] = 237;
		inhalt[225] = 59;

		inhalt[226] = 2;

		// Stunden
		inhalt[LAENGE_STUNDEN] = 0;

		// Minuten
		inhalt[LAENGE_MINUTEN] = 1;

		// Sekunden
		inhalt[LAENGE_SEKUNDEN] = 0;

		inhalt[232] = 1;

		// Unbekannt
		inhalt[236] = 40;

		inhalt[276] = 1;

		inhalt[280] = 9;
	}

	/**
	 * The template is filled before any setter runs, so fill calls always overwrite template
	 * values.
	 */
	public Writer() {
		super();
		fillStaticBlocks();
	}

	public Writer(File iFile) {
		this();
		setFile(iFile);
	}

	public final void write(File iFile) {
		try {
			// A null argument falls back to the file stored by setFile or the constructor; the
			// whole buffer is written, including unused zero slots.
			BufferedWriter out = new BufferedWriter(new FileWriter(iFile != null ? iFile : file, StandardCharsets.ISO_8859_1));
			for (int position = 0; position < inhalt.length; position++) {
				out.write(inhalt[position]);
			}
			out.close();
		} catch (IOException e) {
			// TODO: sinnvolles Vorgehen finden
			e.printStackTrace();
		}
	}

	/**
	 * Uses the stored file, which must have been set.
	 */
	public final void write() {
		write(file);
	}

	public final Writer fillSender(String sendername) {
		fillString(sendername, SENDER_START, SENDER_ENDE);
		return this;
	}

	public final Writer fillName(String name) {
		fillString(name, NAME_START, NAME_ENDE);
		return this;
	}
	
	private void fillString(String text, int beginn, int ende) {
		String nameIntern = text;
		// Text longer than the field is cut to its width ende - beginn, so it never writes past
		// ende.
		if (text.length() > (ende - beginn)) {
			nameIntern = text.substring(0, (ende - beginn));
		}
		int position = beginn;
		// Shorter text writes only its own chars; any slots after it keep their previous content.
		for (char ch : nameIntern.toCharArray()) {
			inhalt[position++] = ch;
		}
	}

	public final void setFile(File iFile) {
		file = iFile;
	}

	@Override
	public final File getFile() {
		return file;
	}

	/**
	 * Both strings are longer than typical fields, so running it exercises the truncation in
	 * fillString.
	 */
	public static void main(String[] args) {
		new Writer(new File("META.DAT")).fillSender("1234567890123456789012345678901234567890")
					.fillName("12345678901234567890123456789012345678901234567890123456789012345678901234567890").write();
	}
}
