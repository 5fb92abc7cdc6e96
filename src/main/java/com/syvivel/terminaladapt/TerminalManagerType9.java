package com.syvivel.terminaladapt;

/** Keys of terminal model 9: handled as the general terminal's. */
public final class TerminalManagerType9 extends TerminalManagerGeneral {
}
