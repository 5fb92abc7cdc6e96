package com.syvivel.api;

parcelable TrunkingDialerRuleResult;
