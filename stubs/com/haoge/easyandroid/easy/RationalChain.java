// Stand-in for EasyAndroid's RationalChain (com.haoge.easyandroid), which no registry serves: handed to the
// rationale callback of EasyPermissions; process() goes on with the request, cancel() ends it as not granted, finish(cancel) does either.
package com.haoge.easyandroid.easy;

public final class RationalChain {
    private final EasyPermissions owner;
    private boolean done;

    RationalChain(EasyPermissions owner) {
        this.owner = owner;
    }

    public void process() {
        if (done) return;
        done = true;
        owner.nextRational();
    }

    /** Ends the rationale: true refuses (as cancel()), false goes on with the request (as process()). */
    public void finish(boolean cancel) {
        if (cancel) cancel(); else process();
    }

    public void cancel() {
        if (done) return;
        done = true;
        owner.finish(false);
    }
}
