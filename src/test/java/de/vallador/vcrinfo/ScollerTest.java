/*
 * GUI tests for the Scoller main window, plus static helpers that MetaDateiTest also uses: meta
 * writes a fixture file, finde walks a component tree, and warteAuf and warte poll for about 10
 * seconds. Each test builds a fresh window under UTC and disposes it afterwards. Commands that
 * open a modal dialog run on a worker thread while the test thread waits for the dialog and
 * answers it on the event dispatch thread. Drag-and-drop is simulated through the component's
 * TransferHandler, followed by a wait until the status line reports the directory as opened.
 */
package de.vallador.vcrinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import de.vallador.vcrinfo.controller.ClearTableCommand;
import de.vallador.vcrinfo.controller.OpenCommand;
import de.vallador.vcrinfo.controller.QuitCommand;
import de.vallador.vcrinfo.controller.ShowInfoCommand;
import de.vallador.vcrinfo.model.Aufnahme;
import de.vallador.vcrinfo.model.RecordingModel;
import de.vallador.vcrinfo.view.MyCheckBox;
import de.vallador.vcrinfo.view.MyCheckBoxMenuItem;
import de.vallador.vcrinfo.view.Scoller;
import de.vallador.vcrinfo.view.Tabelle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScollerTest {
	@TempDir
	Path tmp;
	/**
	 * Created anew in start and disposed in ende, so no test sees another test's window.
	 */
	private Scoller scoller;
	private Tabelle tabelle;

	/** Schreibt eine META.DAT Byte fuer Byte: ZDF, "Tatort Münster", 14.05. des Jahres, 01:45:00. */
	static File meta(File verzeichnis, int jahr, int stunde, int minute) throws IOException {
		// Creates nested directories such as "a/b", and an existing directory is fine.
		verzeichnis.mkdirs();
		// All bytes stay zero apart from the fields set below, and these offsets are the layout
		// the reader is tested against.
		byte[] b = new byte[284];
		// ISO-8859-1 maps each character to exactly one byte, so "ü" takes one byte and the name
		// fills 14 bytes from offset 149.
		System.arraycopy("ZDF".getBytes(StandardCharsets.ISO_8859_1), 0, b, 13, 3);
		byte[] name = "Tatort Münster".getBytes(StandardCharsets.ISO_8859_1);
		System.arraycopy(name, 0, b, 149, name.length);
		b[212] = (byte) stunde;
		b[213] = (byte) minute;
		// The year is stored low byte first: 2009 is 0x07D9, giving 0xD9 at 216 and 0x07 at 217.
		b[216] = (byte) jahr;
		b[217] = (byte) (jahr >> 8);
		// Month 5 and day 14 give the date 14.05.
		b[218] = 5;
		b[219] = 14;
		// A value of 1 and 45 in these two bytes is read back as the length "01:45:00".
		b[228] = 1;
		b[229] = 45;
		File datei = new File(verzeichnis, Anwendung.META_DATEINAME);
		Files.write(datei.toPath(), b);
		return datei;
	}

	/**
	 * Searches depth-first in pre-order and returns the first match, which may be the root itself,
	 * or null if nothing matches.
	 */
	static Component finde(Component wurzel, Predicate<Component> passt) {
		if (passt.test(wurzel)) {
			return wurzel;
		}
		// A JMenu keeps its items in its popup, so they are not among its getComponents. Any
		// component that is not a container has no children.
		Component[] kinder = wurzel instanceof JMenu ? ((JMenu) wurzel).getMenuComponents()
				: wurzel instanceof Container ? ((Container) wurzel).getComponents() : new Component[0];
		for (Component kind : kinder) {
			Component gefunden = finde(kind, passt);
			if (gefunden != null) {
				return gefunden;
			}
		}
		return null;
	}

	/** Wartet auf einen sichtbaren Dialog, der eine Komponente dieses Typs enthaelt. */
	static <T> T warteAuf(Class<T> typ) throws InterruptedException {
		// 200 rounds of 50 ms each give a limit of about 10 seconds.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				// Only windows that are showing are searched, so hidden or disposed windows from
				// earlier tests are skipped.
				Component c = w.isShowing() ? finde(w, typ::isInstance) : null;
				if (c != null) {
					return typ.cast(c);
				}
			}
			Thread.sleep(50);
		}
		// fail always throws, and the return only satisfies the compiler.
		return fail("kein Dialog mit " + typ.getSimpleName());
	}

	static void warte(BooleanSupplier bedingung) throws InterruptedException {
		// Stops early as soon as the condition holds.
		for (int i = 0; i < 200 && !bedingung.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		// The final check makes a timeout fail as an assertion.
		assertTrue(bedingung.getAsBoolean());
	}

	@BeforeEach
	void start() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		scoller = new Scoller();
		tabelle = (Tabelle) finde(scoller, c -> c instanceof Tabelle);
	}

	@AfterEach
	void ende() {
		// Disposing the window keeps it from showing and being matched by warteAuf in the next
		// test.
		scoller.dispose();
	}

	/**
	 * Returns the first button, menu items included, whose Action is an instance of the given
	 * command class.
	 */
	private AbstractButton knopf(Class<?> kommando) {
		return (AbstractButton) finde(scoller, c -> c instanceof AbstractButton
				&& kommando.isInstance(((AbstractButton) c).getAction()));
	}

	private String infozeile() {
		// updateInfo tauscht das Label aus einem anderen Thread aus
		BorderLayout layout = (BorderLayout) scoller.getContentPane().getLayout();
		// The current south component is read each time, and anything other than a label gives "".
		return layout.getLayoutComponent(BorderLayout.SOUTH) instanceof JLabel l ? l.getText() : "";
	}

	/** Loest das Kommando aus, beantwortet dessen Dialog und gibt dessen Text zurueck. */
	private Object antworte(Class<?> kommando, int antwort) throws Exception {
		// The command blocks in a modal JOptionPane, so it runs on a worker thread with a null
		// event.
		FutureTask<Void> aufgabe = new FutureTask<>(() -> knopf(kommando).getAction().actionPerformed(null), null);
		new Thread(aufgabe).start();
		JOptionPane dialog = warteAuf(JOptionPane.class);
		// Setting the value on the event dispatch thread closes the dialog with that answer.
		SwingUtilities.invokeAndWait(() -> dialog.setValue(antwort));
		// Waits for the command to finish and rethrows any failure it raised.
		aufgabe.get();
		return dialog.getMessage();
	}

	/** Zieht das Verzeichnis auf das Ziel und wartet, bis OpenThread fertig ist. */
	private void ziehe(JComponent ziel, File verzeichnis) throws InterruptedException {
		Transferable liste = new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				// wie ein Dateimanager: Text zuerst, die Dateiliste danach
				return new DataFlavor[] { DataFlavor.stringFlavor, DataFlavor.javaFileListFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.javaFileListFlavor.equals(flavor) || DataFlavor.stringFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) {
				// The string flavor returns the path, and every other flavor returns a one-element
				// file list.
				return DataFlavor.stringFlavor.equals(flavor) ? verzeichnis.getPath() : List.of(verzeichnis);
			}
		};
		// The handler must accept these flavors, or the drop would be ignored.
		assertTrue(ziel.getTransferHandler().canImport(ziel, liste.getTransferDataFlavors()));
		ziel.getTransferHandler().importData(ziel, liste);
		OpenCommand oeffnen = (OpenCommand) knopf(OpenCommand.class).getAction();
		// Only the suffix is checked, because the status line starts with the directory path.
		warte(() -> oeffnen.verzeichniswaehlerOeffnen() && infozeile().endsWith(Anwendung.GEOEFFNET));
	}

	@Test
	void oeffnenLiestJedeMetaDateiDesGewaehltenVerzeichnisses() throws Exception {
		// A fresh window shows the application name and the welcome text.
		assertEquals(Anwendung.APP_NAME, scoller.getTitle());
		assertEquals(Anwendung.WELCOME_TEXT, infozeile());
		File unten = new File(tmp.toFile(), "a/b");
		meta(unten, 2009, 18, 30);
		meta(tmp.toFile(), 2010, 8, 0);

		// invokeLater is used because the chooser is modal: invokeAndWait would block the test
		// thread until the dialog closed, so it could never answer.
		SwingUtilities.invokeLater(knopf(OpenCommand.class)::doClick);
		JFileChooser waehler = warteAuf(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			waehler.setSelectedFile(tmp.toFile());
			waehler.approveSelection();
		});
		// The expected status is the absolute path, a space, then GEOEFFNET.
		String geoeffnet = tmp.toFile().getAbsolutePath() + " " + Anwendung.GEOEFFNET;
		warte(() -> geoeffnet.equals(infozeile()));

		// Recursive search is on by default, so the file in "a/b" and the file at the top both
		// appear.
		assertEquals(2, tabelle.getModel().getRowCount());
		// The row order is not fixed, so the row is picked by its path column.
		int zeile = unten.getPath().equals(tabelle.getModel().getValueAt(0, 0)) ? 0 : 1;
		// The columns are path, date and time, sender, name and length.
		String[] erwartet = { unten.getPath(), "14.05.2009 18:30", "ZDF", "Tatort Münster", "01:45:00" };
		for (int spalte = 0; spalte < erwartet.length; spalte++) {
			assertEquals(erwartet[spalte], tabelle.getModel().getValueAt(zeile, spalte));
		}
	}

	@Test
	void ziehenAufTabelleUndDropZoneOeffnetOhneWaehlerUndFuegtZeilenHinzu() throws Exception {
		meta(tmp.toFile(), 2009, 18, 30);
		meta(new File(tmp.toFile(), "sub"), 2009, 20, 15);
		ziehe(tabelle, tmp.toFile());
		assertEquals(2, tabelle.getModel().getRowCount());

		JPanel dropZone = (JPanel) finde(scoller, c -> c instanceof JPanel && ((JPanel) c).getTransferHandler() != null);
		ziehe(dropZone, tmp.toFile());
		// A second drop adds rows rather than replacing them, so 2 + 2 gives 4.
		assertEquals(4, tabelle.getModel().getRowCount());
	}

	@Test
	void rekursivSchaltetKaestchenMenueUndSuche() throws Exception {
		MyCheckBox kaestchen = (MyCheckBox) finde(scoller, c -> c instanceof MyCheckBox);
		MyCheckBoxMenuItem menue = (MyCheckBoxMenuItem) finde(scoller, c -> c instanceof MyCheckBoxMenuItem);
		assertTrue(kaestchen.isSelected() && menue.isSelected());

		// Clicking the box also clears the menu item, so the two share one state.
		SwingUtilities.invokeAndWait(kaestchen::doClick);
		assertFalse(kaestchen.isSelected() || menue.isSelected());
		meta(tmp.toFile(), 2009, 18, 30);
		meta(new File(tmp.toFile(), "sub"), 2009, 20, 15);
		ziehe(tabelle, tmp.toFile());
		// With recursion off, only the top-level file is found.
		assertEquals(1, tabelle.getModel().getRowCount());

		SwingUtilities.invokeAndWait(menue::doClick);
		assertTrue(kaestchen.isSelected() && menue.isSelected());
	}

	@Test
	void loeschenFragtUndLeertNurBeiJa() throws Exception {
		((RecordingModel) tabelle.getModel()).addRecording(new Aufnahme());

		// Answering NO keeps the row and leaves the status line unchanged.
		assertEquals(Anwendung.WIRKLICH_LOESCHEN_TEXT, antworte(ClearTableCommand.class, JOptionPane.NO_OPTION));
		assertEquals(1, tabelle.getModel().getRowCount());
		assertEquals(Anwendung.WELCOME_TEXT, infozeile());

		// Only YES empties the table.
		antworte(ClearTableCommand.class, JOptionPane.YES_OPTION);
		assertEquals(0, tabelle.getModel().getRowCount());
	}

	@Test
	void datumSortiertNachDatumUndZeit() {
		RecordingModel model = (RecordingModel) tabelle.getModel();
		for (String datum : new String[] { "14.05.2009 18:30", "14.05.2010 07:00", "14.05.2009 08:00",
				"14.05.2009 12:30", "14.05.2008 23:00" }) {
			Aufnahme aufnahme = new Aufnahme();
			aufnahme.setDatumZeitString(datum);
			model.addRecording(aufnahme);
		}
		// The first toggle sorts column 1 ascending, and getValueAt on the table returns rows in
		// sorted view order rather than insertion order.
		tabelle.getRowSorter().toggleSortOrder(1);
		String[] erwartet = { "14.05.2008 23:00", "14.05.2009 08:00", "14.05.2009 12:30", "14.05.2009 18:30",
				"14.05.2010 07:00" };
		for (int zeile = 0; zeile < erwartet.length; zeile++) {
			assertEquals(erwartet[zeile], tabelle.getValueAt(zeile, 1));
		}
	}

	@Test
	void infoZeigtInformation() throws Exception {
		// The information dialog closes with OK and leaves the status line as it was.
		assertEquals(Anwendung.INFORMATION, antworte(ShowInfoCommand.class, JOptionPane.OK_OPTION));
		assertEquals(Anwendung.WELCOME_TEXT, infozeile());
	}

	@Test
	void beendenMitNeinLaesstDasProgrammOffen() throws Exception {
		// Answering NO keeps the program running, and the status line then shows BEENDEN.
		assertEquals(Anwendung.WIRKLICH_BEENDEN_TEXT, antworte(QuitCommand.class, JOptionPane.NO_OPTION));
		assertEquals(Anwendung.BEENDEN, infozeile());
	}
}
