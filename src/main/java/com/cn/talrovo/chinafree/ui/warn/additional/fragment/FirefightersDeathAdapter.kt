package com.cn.talrovo.chinafree.ui.warn.additional.fragment

/** The police summary's firefighters who died (消防员死亡): the same rows as the injured. */
class FirefightersDeathAdapter : FirefightersInjuredAdapter()
