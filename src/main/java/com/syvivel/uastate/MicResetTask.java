/*
 * Runnable that waits about 10 ms and then has the native stack reset its sound device, using the
 * headset state of the owning PjSipService's media manager; an interrupted sleep is only logged.
 */
package com.syvivel.uastate;

import com.syvivel.utils.Logger;

import org.pjsip.pjsua.pjsua;

final class MicResetTask implements Runnable {
   final PjSipService service;

   MicResetTask(PjSipService svc) {
      this.service = svc;
   }

   @Override
   public final void run() {
      try {
         Thread.sleep(10L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      Logger.d("PnasPjSipService", "reportMicUsed  pnas_pjsua_reset_snd_dev");
      pjsua.pnas_pjsua_reset_snd_dev(this.service.mediaManager.headsetState);
      Logger.d("PnasPjSipService", "reportMicUsed pnas_pjsua_reset_snd_dev end");
   }
}
