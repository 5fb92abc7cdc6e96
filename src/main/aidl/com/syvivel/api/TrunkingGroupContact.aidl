package com.syvivel.api;

parcelable TrunkingGroupContact;
