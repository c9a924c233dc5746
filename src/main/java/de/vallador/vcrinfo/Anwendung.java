/*
 * Holds the program's user-facing texts, loaded from the "Messages" resource bundle for the
 * default locale when the class is first used, together with a console helper that finds META.DAT
 * files below a directory and prints one log entry per file. Every text constant is filled by its
 * own bundle lookup in a static initializer, so a missing bundle or key makes the class fail to
 * load. searchForMetaFilesRecursively drives a RecursiveFileFinder, wraps each hit in a Reader and
 * passes it to logEntry, which builds the printed block from the Reader's getters and the label
 * constants.
 */
package de.vallador.vcrinfo;

import de.vallador.vcrinfo.controller.Reader;
import de.vallador.vcrinfo.view.RecursiveFileFinder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public final class Anwendung {
	private Anwendung() {
	}

	private static final int DEFAULT_DEPTH = 16;
	/**
	 * Read once at class initialization, so later changes to the default locale do not change any
	 * of the texts below.
	 */
	static final Locale LOCAL = Locale.getDefault();
	static final String BUNDLE_NAME = "Messages";
	public static final String WELCOME_TEXT = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("WELCOME_TEXT");
	static final String SEND_NAME = ResourceBundle.getBundle(BUNDLE_NAME,
			LOCAL).getString("SEND_NAME");
	static final String NAME_NAME = ResourceBundle.getBundle(BUNDLE_NAME,
			LOCAL).getString("NAME_NAME");
	static final String DATE_NAME = ResourceBundle.getBundle(BUNDLE_NAME,
			LOCAL).getString("DATE_NAME");
	public static final String LAENGE_NAME = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("LAENGE_NAME");
	public static final String NAME_NAME_NAME = ResourceBundle
			.getBundle(BUNDLE_NAME, LOCAL).getString("NAME_NAME_NAME");
	public static final String WIRKLICH_LOESCHEN_TEXT = ResourceBundle
			.getBundle(BUNDLE_NAME, LOCAL).getString("WIRKLICH_LOESCHEN_TEXT");
	public static final String WIRKLICH_BEENDEN_TEXT = ResourceBundle
			.getBundle(BUNDLE_NAME, LOCAL).getString("WIRKLICH_BEENDEN_TEXT");
	public static final String AUSGEWAEHLT_MSG = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("AUSGEWAEHLT_MSG");
	public static final String NICHT_MITVERZEICHNIS_AUFGERUFEN_MSG = ResourceBundle
			.getBundle(BUNDLE_NAME, LOCAL).getString(
					"NICHT_MITVERZEICHNIS_AUFGERUFEN_MSG");
	public static final String OEFFNEN = ResourceBundle.getBundle(BUNDLE_NAME,
			LOCAL).getString("OEFFNEN");
	public static final String BEENDEN = ResourceBundle.getBundle(BUNDLE_NAME,
			LOCAL).getString("BEENDEN");
	public static final String APP_NAME = ResourceBundle.getBundle(BUNDLE_NAME,
			LOCAL).getString("APP_NAME");
	public static final String GEOEFFNET = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("GEOEFFNET");
	public static final String SENDER_NAME = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("SENDER_NAME");
	public static final String DATUM_NAME = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("DATUM_NAME");
	public static final String DATEI_NAME = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("DATEI_NAME");
	static final String VERSUCHE_ANDERES_FORMAT_MSG = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("VERSUCHE_ANDERES_FORMAT_MSG");
	public static final String KEIN_VERZEICHNIS_MSG = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("KEIN_VERZEICHNIS_MSG");
	static final String DATUM_FMT = ResourceBundle.getBundle(BUNDLE_NAME, LOCAL).getString("DATUM_FMT");
	/**
	 * Not localized: this exact file name is what both this class and OpenThread pass to
	 * RecursiveFileFinder.search.
	 */
	public static final String META_DATEINAME = "META.DAT";
	/**
	 * Platform line separator, appended by newline so the log entries match the console's line
	 * endings.
	 */
	static final String LINE_SEP = System.getProperty("line.separator");

	public static final String MENU_ITEM_REKURSIV = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("MENU_ITEM_REKURSIV");

	public static final String LOESCHEN = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("LOESCHEN");

	public static final String INFORMATION = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("INFORMATION");

	public static final String MENU_TITEL_OPTIONEN = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("MENU_TITEL_OPTIONEN");

	public static final String MENU_TITEL_HILFE = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("MENU_TITEL_HILFE");

	public static final String INFO = ResourceBundle.getBundle(
			BUNDLE_NAME, LOCAL).getString("INFO");
	
	/**
	 * Searches up to DEFAULT_DEPTH levels below verzeichnis and returns every META.DAT found,
	 * printing each one's log entry to standard output as it goes. A FileNotFoundException from
	 * constructing a Reader is not caught here, so one unreadable file ends the whole search and
	 * the list gathered so far is not returned.
	 */
	public static List<File> searchForMetaFilesRecursively(File verzeichnis)
			throws FileNotFoundException {
		List<File> result = new ArrayList<File>();

		// TODO: remove fixed DEFAULT_DEPTH
		RecursiveFileFinder finder = new RecursiveFileFinder(verzeichnis,
				DEFAULT_DEPTH);
		if (finder != null) {
			for (File datei : finder.search(META_DATEINAME)) {
				result.add(datei);
				Reader reader = new Reader(datei);
				System.out.println(logEntry(reader).toString());
			}

			return result;
		}
		return result;
	}

	/**
	 * Builds a block of the form "####...", file name, "<SEND_NAME>: sender", "<NAME_NAME>: name",
	 * "<DATE_NAME>: date/time", with a line separator after every part except the last. The
	 * builder is returned rather than a String so callers can append more before printing.
	 */
	public static StringBuilder logEntry(Reader reader) {
		StringBuilder result = new StringBuilder("############################");
		newline(result);
		// append returns the same builder, so newline adds the separator after the file name just
		// appended.
		newline(result.append(reader.getDateiname()));
		result.append(SEND_NAME);
		doppelpunkt(result);
		newline(result.append(reader.getSender()));
		result.append(NAME_NAME);
		doppelpunkt(result);
		newline(result.append(reader.getName()));
		result.append(DATE_NAME);
		doppelpunkt(result);
		result.append(reader.getDatumZeitString());

		return result;
	}

	private static void newline(StringBuilder result) {
		result.append(LINE_SEP);
	}

	private static void doppelpunkt(StringBuilder result) {
		result.append(": ");
	}
}
