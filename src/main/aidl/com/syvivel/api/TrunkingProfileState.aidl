package com.syvivel.api;

parcelable TrunkingProfileState;
