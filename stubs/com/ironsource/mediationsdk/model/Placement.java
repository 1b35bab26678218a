// Stand-in for IronSource's mediation SDK, not the real SDK: a placement.
package com.ironsource.mediationsdk.model;

/**
 * Empty in this stub, unlike IronSource's Placement, which carries a reward name and amount.
 */
public class Placement {
}
