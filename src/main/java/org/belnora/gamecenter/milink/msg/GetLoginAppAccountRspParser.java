/*
 * Turns protobuf wire-format input into LoginProto.GetLoginAppAccountRsp messages through the
 * message's stream-reading constructor, as the parser AbstractParser delegates to.
 */
package org.belnora.gamecenter.milink.msg;

/**
 * Parser for {@code GetLoginAppAccountRsp} messages.
 */
    public final  class GetLoginAppAccountRspParser extends com.google.protobuf.AbstractParser<org.belnora.gamecenter.milink.msg.LoginProto.GetLoginAppAccountRsp> {
      /**
       * Callers wanting a fully validated message should use parseFrom, which runs this and then
       * checks required fields.
       */
      @Override
      public org.belnora.gamecenter.milink.msg.LoginProto.GetLoginAppAccountRsp parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new LoginProto.GetLoginAppAccountRsp(input, extensionRegistry);
      }
    }
