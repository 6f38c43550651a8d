package app.view;

import android.util.Log;

import barcode.EncodingState;
import barcode.SymbolEncoder;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.hbb20.CCPCountry;
import com.hbb20.CCPTalkBackTextProvider;

import core.FactoryTag;

import encoding.ActivityUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import v4.ByteCopier;

public class MessageEncoder implements Encoder<ByteBuffer>, ByteCopier, EngineWrapper<Object>, SymbolEncoder, CCPTalkBackTextProvider {
    @Override
    public byte[] copyRange(byte[] data, int offset, int size) {
        return Arrays.copyOfRange(data, offset, size + offset);
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {

        switch (mode) {
            default: {
                if (provider == null) {
                    return KeyPairGenerator.getInstance(algorithm);
                } else {
                    return KeyPairGenerator.getInstance(algorithm, provider);
                }
            }
            case 4: {
                if (provider == null) {
                    return Cipher.getInstance(algorithm);
                } else {
                    return Cipher.getInstance(algorithm, provider);
                }
            }
        }
    }

    public String getTalkBackTextForCountry(CCPCountry country) {
        if (country == null) {
            return null;
        } else {
            return country.getName() + " phone code is " + '+' + country.getPhoneCode();
        }
    }




    /**
     * Writes the given data from the given {@link ByteBuffer} to the
     * given {@link File}.
     *
     * @param data The data to write.
     * @return {@code true} if the file was successfully saved, otherwise false.
     */
    @Override
    public boolean encode(ByteBuffer data, File file, Options options) {
        boolean success = false;
        try {
            ByteBufferUtil.toFile(data, file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return success;
    }


    public int mode;


    public MessageEncoder(int mode){
          this.mode = mode;
    }

    @Override
    public void encode(EncodingState context) {

        StringBuilder buffer = new StringBuilder();
        buffer.append('\u0000'); // Initialize length
        while (context.hasMoreCharacters()) {
            buffer.append(context.currentChar());
            context.position++;
            int newMode = ActivityUtils.lookAhead(context.message, context.position, 5);
            if (newMode != 5) {
                context.nextMode = 0;
                break;
            }
        }
        int dataCount = buffer.length() - 1;
        int rest =  context.codewordCount()  + dataCount + 1;
        context.updateSymbol(rest);
        boolean endOfSymbolReached = (context.symbol.dataCapacity - rest) > 0;
        if (context.hasMoreCharacters() || endOfSymbolReached) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, (char) dataCount);
            } else if (dataCount <= 1555) {
                buffer.setCharAt(0, (char) ((dataCount / 250) + 249));
                buffer.insert(1, (char) (dataCount % 250));
            } else {
                throw new IllegalStateException("Message length not in valid ranges: " + dataCount);
            }
        }
        for (int i = 0, c = buffer.length(); i < c; i++) {
            char ch = buffer.charAt(i);
            int b = 1 + (  ( (149 * ( context.codewordCount() +  1)) % 255)+ ch);
            if(b>255)b=b-256;
            context.codewords.append((char) b);
        }

    }


    public MessageEncoder(FactoryTag tag){

        mode=6;

    }
}
