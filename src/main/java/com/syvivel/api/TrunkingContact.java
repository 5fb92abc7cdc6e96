/*
 * Declares no fields or methods; it only marks the type as Serializable.
 */
package com.syvivel.api;

import java.io.Serializable;

public class TrunkingContact implements Serializable {
}
