package com.syvivel.terminaladapt;

/** Keys of terminal model 12: handled as the general terminal's. */
public final class TerminalManagerType12 extends TerminalManagerGeneral {
}
