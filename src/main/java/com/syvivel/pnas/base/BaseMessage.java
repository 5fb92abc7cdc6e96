/*
 * Empty root type that the business messages in this package extend.
 */
package com.syvivel.pnas.base;

public class BaseMessage {
}
