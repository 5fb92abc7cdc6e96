/*
 * Runs as a PnasService blocking task whose computed result is the pjService call session looked
 * up by the stored value.
 */
package com.syvivel.service;

final class PjLookupTask extends PnasService.BlockingTask {
    
    PjLookupTask(PnasService service, int value) {
        service.super();
        this.service = service;
        this.value = value;
    }

    @Override
    protected final Object computeResult() {
        return service.pjService.getCallSession(value);
    }
    
    final PnasService service;
    final int value;
}
