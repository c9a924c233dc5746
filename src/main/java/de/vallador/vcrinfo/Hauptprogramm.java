package de.vallador.vcrinfo;

import de.vallador.vcrinfo.view.Verzeichniswaehler;

import java.io.File;

/*
 * Diese Anwendung kann verwendet werden, um den Metainhalt von VCR-Aufnahmen zu lesen.
 */

// TODO: immer ein vollstaendiges Set
public final class Hauptprogramm {

	public static void main(final String[] args) throws Exception {
		Verzeichniswaehler verzeichniswaehler = new Verzeichniswaehler();
		File verzeichnis = verzeichniswaehler.auslesen();

		if (verzeichnis.isDirectory()) {
			Anwendung.searchForMetaFilesRecursively(verzeichnis);
		} else {
			throw new RuntimeException(Anwendung.KEIN_VERZEICHNIS_MSG
					+ ": " + verzeichnis.getAbsolutePath());
		}
		System.exit(0);
	}

	private Hauptprogramm() {
	}
}
