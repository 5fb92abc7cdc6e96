package com.syvivel.api;

parcelable TrunkingMessage;
