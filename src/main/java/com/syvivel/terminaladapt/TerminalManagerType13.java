package com.syvivel.terminaladapt;

/** Keys of terminal model 13: handled as the general terminal's. */
public final class TerminalManagerType13 extends TerminalManagerGeneral {
}
