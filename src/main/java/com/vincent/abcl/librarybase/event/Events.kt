package com.vincent.abcl.librarybase.event

/** Posted by BaseApplication each time an activity starts. */
class ActivityStart

/** Posted when a case screen opens, with the id of the case on show. */
data class CurrentWarmId(val id: String?)

/** Posted with the text recognised from a recording. */
data class SoundTextAudio(val text: String?)

/** A picked type filter: value is its code ("open" opens the picker), lxmc its name, lxId its id. */
data class KeyWorld(val value: String?, val lxmc: String? = null, val lxId: String? = null)
