/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.alletia.engagement.event;

public class ChatEvent {
}
