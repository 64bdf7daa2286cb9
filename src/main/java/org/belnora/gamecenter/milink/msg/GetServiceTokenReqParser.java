/*
 * Supplies the protobuf parser for LoginProto.GetServiceTokenReq, turning wire-format input into
 * that request message for AbstractParser's parse helpers.
 */
package org.belnora.gamecenter.milink.msg;

/**
 * Parser for {@code GetServiceTokenReq} messages.
 */
    public final  class GetServiceTokenReqParser extends com.google.protobuf.AbstractParser<org.belnora.gamecenter.milink.msg.LoginProto.GetServiceTokenReq> {
      /**
       * AbstractParser's parseFrom methods call this first, then fail if required fields are
       * unset; the partial result here skips that check.
       */
      @Override
      public org.belnora.gamecenter.milink.msg.LoginProto.GetServiceTokenReq parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new LoginProto.GetServiceTokenReq(input, extensionRegistry);
      }
    }
