/*
 * Decodes LoginProto.GetAppAccountsRsp messages from protobuf wire format, acting as the parser
 * behind AbstractParser's byte and stream helpers.
 */
package org.belnora.gamecenter.milink.msg;

/**
 * Parser for {@code GetAppAccountsRsp} messages.
 */
    public final  class GetAppAccountsRspParser extends com.google.protobuf.AbstractParser<org.belnora.gamecenter.milink.msg.LoginProto.GetAppAccountsRsp> {
      /**
       * Returns a possibly partial message; AbstractParser's non-partial methods add the
       * required-field check after this returns.
       */
      @Override
      public org.belnora.gamecenter.milink.msg.LoginProto.GetAppAccountsRsp parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new LoginProto.GetAppAccountsRsp(input, extensionRegistry);
      }
    }
