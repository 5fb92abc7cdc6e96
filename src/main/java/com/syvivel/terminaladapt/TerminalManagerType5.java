package com.syvivel.terminaladapt;

/** Keys of terminal model 5: handled as the general terminal's. */
public final class TerminalManagerType5 extends TerminalManagerGeneral {
}
