package org.belnora.gamecenter.milink.msg;

/**
 * Maps numbers to {@code GameConfig} enum values.
 */
    public final class GameConfigValueMap implements com.google.protobuf.Internal.EnumLiteMap<LoginProto.GameConfig> {
      @Override
      public LoginProto.GameConfig findValueByNumber(int number) {
        // Returns whatever GameConfig.valueOf gives for this number, including for numbers it does
        // not know.
        return LoginProto.GameConfig.valueOf(number);
      }
    }
