/*
 * Base class for the Swing actions here, holding the Scoller window whose status text they update.
 */
package de.vallador.vcrinfo.controller;

import de.vallador.vcrinfo.view.Scoller;

import javax.swing.AbstractAction;

public abstract class ScollerAction extends AbstractAction {
	private Scoller scoller;

	public final Scoller getScoller() {
		return scoller;
	}

	public final void setScoller(Scoller iScoller) {
		this.scoller = iScoller;
	}

	public ScollerAction(Scoller iScoller) {
		scoller = iScoller;
	}
}
