package com.syvivel.terminaladapt;

/** Keys of terminal model 18: handled as the general terminal's. */
public final class TerminalManagerType18 extends TerminalManagerGeneral {
}
