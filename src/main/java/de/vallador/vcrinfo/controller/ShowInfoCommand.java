package de.vallador.vcrinfo.controller;

import de.vallador.vcrinfo.Anwendung;
import de.vallador.vcrinfo.view.Scoller;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Swing action that shows the INFORMATION text in a message dialog.
 */
public class ShowInfoCommand extends ScollerAction {
	private static final long serialVersionUID = -7559208842450875420L;

	public ShowInfoCommand(Scoller iScoller) {
		super(iScoller);
		// TODO: reasonable icon
		putValue(NAME, Anwendung.INFO);
		setEnabled(true);
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		getScoller().updateInfo(Anwendung.INFO);
		// The dialog is modal, so the welcome text is restored only after the user closes it.
		JOptionPane.showMessageDialog(null, Anwendung.INFORMATION);
		getScoller().updateInfo(Anwendung.WELCOME_TEXT);
	}
}
