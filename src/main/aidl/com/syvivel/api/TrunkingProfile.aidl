package com.syvivel.api;

parcelable TrunkingProfile;
