/*
 * Parses LoginProto.CheckSdkVersionReq messages from protobuf wire format, serving the parse and
 * parseFrom entry points that AbstractParser builds around parsePartialFrom.
 */
package org.belnora.gamecenter.milink.msg;

/**
 * Parser for {@code CheckSdkVersionReq} messages.
 */
    public final  class CheckSdkVersionReqParser extends com.google.protobuf.AbstractParser<org.belnora.gamecenter.milink.msg.LoginProto.CheckSdkVersionReq> {
      /**
       * AbstractParser's parseFrom variants call this and then reject messages missing required
       * fields; calling parsePartialFrom directly skips that check.
       */
      @Override
      public org.belnora.gamecenter.milink.msg.LoginProto.CheckSdkVersionReq parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new LoginProto.CheckSdkVersionReq(input, extensionRegistry);
      }
    }
