/*
 * Parses LoginProto.GetLoginAppAccountReq messages from protobuf wire format, plugging into
 * AbstractParser so its generic parse methods can produce this message type.
 */
package org.belnora.gamecenter.milink.msg;

/**
 * Parser for {@code GetLoginAppAccountReq} messages.
 */
    public final  class GetLoginAppAccountReqParser extends com.google.protobuf.AbstractParser<org.belnora.gamecenter.milink.msg.LoginProto.GetLoginAppAccountReq> {
      @Override
      public org.belnora.gamecenter.milink.msg.LoginProto.GetLoginAppAccountReq parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Field decoding and error reporting happen in the message constructor; this method adds
        // no validation of its own.
        return new LoginProto.GetLoginAppAccountReq(input, extensionRegistry);
      }
    }
