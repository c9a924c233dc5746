/*
 * Swing action that empties the given Tabelle after the user confirms a yes/no warning dialog.
 */
package de.vallador.vcrinfo.controller;

import de.vallador.vcrinfo.Anwendung;
import de.vallador.vcrinfo.view.Tabelle;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class ClearTableCommand extends ScollerAction {
	private Tabelle tabelle;
	private static final long serialVersionUID = -8642499789205431770L;

	public ClearTableCommand(Tabelle iTabelle) {
		// The Scoller comes from the table, so the Tabelle must already know its Scoller when this
		// action is built.
		super(iTabelle.getScoller());
		tabelle = iTabelle;
		// TODO: reasonable icon
		putValue(NAME, Anwendung.LOESCHEN);
		setEnabled(true);
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// The status text names the action while the modal dialog is open and is reset to the
		// welcome text afterwards, whether or not the user chose Yes.
		getScoller().updateInfo(Anwendung.LOESCHEN);
		int i = JOptionPane.showConfirmDialog(null,
				Anwendung.WIRKLICH_LOESCHEN_TEXT, Anwendung.LOESCHEN,
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		if (i == JOptionPane.YES_OPTION) {
			tabelle.clear();
		}
		getScoller().updateInfo(Anwendung.WELCOME_TEXT);
	}
}
