// Stand-in for EasyAndroid's RationalChain (com.haoge.easyandroid), which no registry serves: handed to the
// rationale callback of EasyPermissions; process() goes on with the request, cancel() ends it as not granted.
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

    public void cancel() {
        if (done) return;
        done = true;
        owner.finish(false);
    }
}
