/*
 * Swing action that asks for a yes/no confirmation and ends the JVM with status 0 on Yes.
 */
package de.vallador.vcrinfo.controller;

import de.vallador.vcrinfo.Anwendung;
import de.vallador.vcrinfo.view.Scoller;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class QuitCommand extends ScollerAction {
	private static final long serialVersionUID = 3407636443244572933L;

	public QuitCommand(Scoller iScoller) {
		super(iScoller);
		// TODO: reasonable icon
		putValue(NAME, Anwendung.BEENDEN);
		setEnabled(true);
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		getScoller().updateInfo(Anwendung.BEENDEN);
		int i = JOptionPane.showConfirmDialog(null,
				Anwendung.WIRKLICH_BEENDEN_TEXT, Anwendung.BEENDEN,
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		// On No the dialog just closes and the status text keeps showing the quit label, since
		// nothing resets it here.
		if (i == JOptionPane.YES_OPTION) {
			System.exit(0);
		}
	}
}
