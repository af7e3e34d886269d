/*
 * Hands out JumpPacket instances for Dagger: create() returns one shared factory, and each get()
 * builds a new packet whose local-board flag is false.
 */
package com.belvetix.tnsomeeting.model.meeting;

import dagger.internal.Factory;

public final class JumpPacket_Factory implements Factory<JumpPacket> {
  private static final JumpPacket_Factory INSTANCE = new JumpPacket_Factory();

  @Override
  public JumpPacket get() {
    return new JumpPacket();
  }

  public static JumpPacket_Factory create() {
    return INSTANCE;
  }
}
