/*
 * Declares no members; an instance carries nothing but its class identity.
 */
package com.lordevia.careplan.bean;

public class EventFind {
}
