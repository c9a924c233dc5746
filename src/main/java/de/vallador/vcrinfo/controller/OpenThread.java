/*
 * Runs one open operation on a background thread. It takes the directory either from a
 * Verzeichniswaehler or from the OpenCommand, finds META.DAT files with a RecursiveFileFinder and
 * turns each into an Aufnahme. It adds all of them to the RecordingModel, reports progress in the
 * Scoller's status text and finally resets the command so the next run shows the chooser again.
 */
package de.vallador.vcrinfo.controller;

import de.vallador.vcrinfo.Anwendung;
import de.vallador.vcrinfo.model.Aufnahme;
import de.vallador.vcrinfo.view.RecursiveFileFinder;
import de.vallador.vcrinfo.view.Verzeichniswaehler;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class OpenThread implements Runnable {
	private OpenCommand openCommand;
	
	public OpenThread(OpenCommand command) {
		super();
		openCommand = command;
	}

	@Override
	public final void run() {
		// Both values are read once at the start, so a toggle of the recursive option during the
		// run does not affect it.
		File verzeichnis = openCommand.getFile();
		boolean rekursiv = openCommand.getRecursive();
		
		openCommand.getScoller().updateInfo(Anwendung.OEFFNEN);
		if (openCommand.verzeichniswaehlerOeffnen()) {
			Verzeichniswaehler verzeichniswaehler = new Verzeichniswaehler();
			verzeichnis = verzeichniswaehler.auslesen();
			openCommand.getScoller().updateInfo(Anwendung.OEFFNEN + " "
					+ verzeichnis.getName());
		} else {
			openCommand.getScoller().updateInfo(Anwendung.OEFFNEN + " "
					+ verzeichnis.getAbsolutePath());
		}

		// TODO: remove fixed DEFAULT_DEPTH
		int tiefe = 0;
		// Non-recursive runs pass depth 0 to the finder instead of DEFAULT_DEPTH.
		if (rekursiv) {
			tiefe = OpenCommand.DEFAULT_DEPTH;
		}
		List<Aufnahme> aufnahmen = iterateFiles(new RecursiveFileFinder(
				verzeichnis, tiefe));
		// Every file is read before the first record is added, so the model receives the whole
		// batch only after the search is done.
		for (Aufnahme aufnahme : aufnahmen) {
			openCommand.getRecordingModel().addRecording(aufnahme);
		}

		openCommand.getScoller().updateInfo(
				verzeichnis.getAbsolutePath() + " " + Anwendung.GEOEFFNET);
		openCommand.keinVerzeichnisGewaehlt();
	}

	/**
	 * Copies name, sender, date/time string and length string from each file's Reader into a new
	 * Aufnahme. A file that raises FileNotFoundException is skipped after its stack trace is
	 * printed, so the remaining files still load.
	 */
	private List<Aufnahme> iterateFiles(RecursiveFileFinder finder) {
		List<Aufnahme> result = new ArrayList<Aufnahme>();
		for (File datei : finder.search(Anwendung.META_DATEINAME)) {
			try {
				Reader reader = new Reader(datei);
				Aufnahme aufnahme = new Aufnahme();
				aufnahme.setName(reader.getName());
				aufnahme.setSender(reader.getSender());
				aufnahme.setDatumZeitString(reader.getDatumZeitString());
				aufnahme.setLaengeString(reader.getLaengeString());
				// Stores the folder that holds META.DAT, not the META.DAT path itself.
				aufnahme.setDateiname(datei.getParent());
				result.add(aufnahme);
			} catch (FileNotFoundException e) {
				// TODO: sinnvolles Vorgehen finden
				e.printStackTrace();
			}
		}
		return result;
	}
}
