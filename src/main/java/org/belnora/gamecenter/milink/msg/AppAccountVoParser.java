/*
 * Supplies the protobuf parser for LoginProto.AppAccountVo, turning wire-format input into a
 * message by handing the stream to the message's own constructor.
 */
package org.belnora.gamecenter.milink.msg;

/**
 * Parser for {@code AppAccountVo} messages.
 */
    public final  class AppAccountVoParser extends com.google.protobuf.AbstractParser<org.belnora.gamecenter.milink.msg.LoginProto.AppAccountVo> {
      @Override
      public org.belnora.gamecenter.milink.msg.LoginProto.AppAccountVo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Decoding happens inside that constructor, and any InvalidProtocolBufferException it
        // raises reaches the caller unchanged.
        return new LoginProto.AppAccountVo(input, extensionRegistry);
      }
    }
