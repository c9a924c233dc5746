/*
 * Tests the writer and reader of META.DAT files, the recursive search that prints each file it
 * finds, the main program's refusal of a file chosen instead of a directory, and the depth limit
 * of the file finder. Fixture files come from ScollerTest.meta and are written into a JUnit
 * temporary directory. The default time zone is pinned to UTC before each test so that date
 * strings compare the same on any machine.
 */
package de.vallador.vcrinfo;

import static de.vallador.vcrinfo.ScollerTest.meta;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.vallador.vcrinfo.controller.Reader;
import de.vallador.vcrinfo.controller.Writer;
import de.vallador.vcrinfo.view.RecursiveFileFinder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MetaDateiTest {
	@TempDir
	Path tmp;

	@BeforeEach
	void start() {
		// The default zone is JVM-wide state that the reader formats with, and one test below
		// changes it, so it is reset before every test.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	@Test
	void writerSchreibt284ByteDieReaderZurueckliest() throws Exception {
		File datei = new File(tmp.toFile(), Anwendung.META_DATEINAME);
		// Both inputs are longer than their fields: only the first 15 sender characters and 31
		// name characters come back from the reader.
		new Writer(datei).fillSender("1234567890123456789012345678901234567890")
				.fillName("12345678901234567890123456789012345678901234567890").write();
		// 284 bytes is also the size that ScollerTest.meta builds.
		assertEquals(284, datei.length());

		Reader reader = new Reader(datei);
		assertEquals("123456789012345", reader.getSender());
		assertEquals("1234567890123456789012345678901", reader.getName());
		// No date or length was set, so these strings are what the reader makes of the writer's
		// defaults under UTC.
		assertEquals("26.08.1969 11:00", reader.getDatumZeitString());
		assertEquals("00:01:00", reader.getLaengeString());
	}

	@Test
	void readerLiestJedesByteAlsEinZeichenUndZeigtUtcInOrtszeit() throws Exception {
		// The fixture stores 18:30 on 14.05.2009 in UTC, and the reader shows it unchanged while
		// the default zone is UTC.
		Reader reader = new Reader(meta(tmp.toFile(), 2009, 18, 30));
		assertEquals("ZDF", reader.getSender());
		assertEquals("Tatort Münster", reader.getName());
		assertEquals("14.05.2009 18:30", reader.getDatumZeitString());
		assertEquals("01:45:00", reader.getLaengeString());

		// Berlin is UTC+2 in May, so 18:30 shows as 20:30. Kolkata is UTC+5:30, which gives 00:00
		// on the following day.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		assertEquals("14.05.2009 20:30", reader.getDatumZeitString());
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		assertEquals("15.05.2009 00:00", reader.getDatumZeitString());
	}

	@Test
	void auflistenGibtJedeMetaDateiAus() throws Exception {
		// The file sits two directory levels below the search root.
		File datei = meta(new File(tmp.toFile(), "a/b"), 2009, 18, 30);
		// System.out is captured to read what the search prints, and the finally block restores it
		// even if the assertion fails.
		PrintStream vorher = System.out;
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		// UTF-8 is used both for the stream and for decoding below, so "Münster" survives the
		// round trip.
		System.setOut(new PrintStream(ausgabe, true, "UTF-8"));
		try {
			assertEquals(List.of(datei), Anwendung.searchForMetaFilesRecursively(tmp.toFile()));
		} finally {
			System.setOut(vorher);
		}
		String text = ausgabe.toString("UTF-8");
		for (String zeile : new String[] { datei.getAbsolutePath(), Anwendung.SEND_NAME + ": ZDF",
				Anwendung.NAME_NAME + ": Tatort Münster", Anwendung.DATE_NAME + ": 14.05.2009 18:30" }) {
			assertTrue(text.contains(zeile + System.lineSeparator()), zeile);
		}
	}

	@Test
	void hauptprogrammLehntEineDateiAb() throws Exception {
		File datei = meta(tmp.toFile(), 2009, 18, 30);
		// main blocks while its modal file chooser is open, so it runs on its own thread. The
		// FutureTask carries any exception back to the test.
		FutureTask<Void> aufgabe = new FutureTask<>(() -> {
			Hauptprogramm.main(new String[0]);
			return null;
		});
		new Thread(aufgabe).start();
		// Polls for up to about 10 seconds for the chooser to appear.
		JFileChooser waehler = ScollerTest.warteAuf(JFileChooser.class);
		// The chooser is changed on the event dispatch thread, as Swing requires.
		SwingUtilities.invokeAndWait(() -> {
			waehler.setSelectedFile(datei);
			waehler.approveSelection();
		});
		// get wraps the exception thrown by main in an ExecutionException, and the cause's message
		// is checked below.
		ExecutionException fehler = assertThrows(ExecutionException.class, aufgabe::get);
		assertTrue(fehler.getCause().getMessage().startsWith(Anwendung.KEIN_VERZEICHNIS_MSG));
	}

	@Test
	void finderSuchtNurMetaDatBisZurTiefe() throws Exception {
		File oben = meta(tmp.toFile(), 2009, 18, 30);
		File unten = meta(new File(tmp.toFile(), "sub"), 2009, 18, 30);
		// These decoys only resemble the searched name and must not be found.
		new File(tmp.toFile(), "META.DAT.bak").createNewFile();
		new File(tmp.toFile(), "meta.dat").createNewFile();

		// Depth 0 searches only the start directory, while depth 1 also reaches "sub".
		assertEquals(Set.of(oben), new RecursiveFileFinder(tmp.toFile(), 0).search(Anwendung.META_DATEINAME));
		assertEquals(Set.of(oben, unten), new RecursiveFileFinder(tmp.toFile(), 1).search(Anwendung.META_DATEINAME));
		// A file given as the start point is rejected in the constructor.
		IllegalArgumentException fehler = assertThrows(IllegalArgumentException.class,
				() -> new RecursiveFileFinder(oben, 1));
		assertEquals(Anwendung.NICHT_MITVERZEICHNIS_AUFGERUFEN_MSG, fehler.getMessage());
	}
}
