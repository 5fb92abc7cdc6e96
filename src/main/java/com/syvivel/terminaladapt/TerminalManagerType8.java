package com.syvivel.terminaladapt;

/** Keys of terminal model 8: handled as the general terminal's. */
public final class TerminalManagerType8 extends TerminalManagerGeneral {
}
