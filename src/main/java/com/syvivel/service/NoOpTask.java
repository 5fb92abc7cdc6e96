/*
 * A TaskRunnable whose execute body is empty, so running it has no effect.
 */
package com.syvivel.service;

public final class NoOpTask extends TrunkingService.TaskRunnable {
    final TrunkingService service;

    public NoOpTask(TrunkingService trunkingService) {
        this.service = trunkingService;
    }

    @Override
    public final void execute() {
    }
}
