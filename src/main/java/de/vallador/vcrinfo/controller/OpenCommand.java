/*
 * Keeps the settings for one "open" run: the directory, the recursive flag and whether the
 * directory chooser is skipped. actionPerformed hands this object to an OpenThread, which reads
 * these fields and fills the RecordingModel. As a Selectable it lets SetRecursiveCommand push the
 * recursive flag in through setSelected.
 */
package de.vallador.vcrinfo.controller;

import de.vallador.vcrinfo.Anwendung;
import de.vallador.vcrinfo.model.RecordingModel;
import de.vallador.vcrinfo.view.Scoller;
import de.vallador.vcrinfo.view.Selectable;

import java.awt.event.ActionEvent;
import java.io.File;

public class OpenCommand extends ScollerAction implements Selectable {
	private static final long serialVersionUID = -7118201704921926868L;
	// True: Wenn beim Oeffnen-Kommando automatisch das letzte Verzeichnis, das
	// besucht wurde, geoeffnet werden soll
	// False: Wenn der Verzeichniswaehler zum Einsatz kommt
	private boolean verzeichnisGewaehlt = false;
	private File verzeichnis;
	private boolean rekursiv = true;
	private RecordingModel recordingModel;
	/**
	 * Search depth that OpenThread uses when rekursiv is true.
	 */
	public static final int DEFAULT_DEPTH = 16;

	public OpenCommand(RecordingModel model, Scoller iScoller) {
		super(iScoller);
		recordingModel = model;
		// TODO: reasonable icon
		putValue(NAME, Anwendung.OEFFNEN);
		setEnabled(true);
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// A new thread per click keeps the chooser and the file search off the event thread; two
		// quick clicks start two runs that read the same fields.
		new Thread(new OpenThread(this)).start();
	}

	public final void setFile(File iVerzeichnis) {
		verzeichnis = iVerzeichnis;
	}

	public final File getFile() {
		return verzeichnis;
	}

	public final void setRecursive(boolean iRekursiv) {
		rekursiv = iRekursiv;
	}

	public final boolean getRecursive() {
		return rekursiv;
	}

	public final RecordingModel getRecordingModel() {
		return recordingModel;
	}

	@Override
	public final void setSelected(boolean iRekursiv) {
		rekursiv = iRekursiv;
	}

	/**
	 * Call setFile first: the next run then uses getFile instead of the chooser, and a null
	 * directory would reach OpenThread unchecked.
	 */
	public final void verzeichnisBereitsGewaehlt() {
		verzeichnisGewaehlt = true;
	}

	public final void keinVerzeichnisGewaehlt() {
		verzeichnisGewaehlt = false;
	}

	/**
	 * OpenThread calls keinVerzeichnisGewaehlt at the end of each run, so a preset directory
	 * applies to one run only.
	 */
	public final boolean verzeichniswaehlerOeffnen() {
		return !verzeichnisGewaehlt;
	}
}
