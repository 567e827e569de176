/*
 * Stand-in for the decoder of the hidden month images (*.jpg.enc, keyed by native-lib), which
 * this project does not hold and must not write. It decodes nothing: getInstance() always throws,
 * and FullImage.loadImage catches that and shows its page without an image.
 */
package com.bb.macalendar;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

final class ImageCipher {

    private ImageCipher() {
    }

    static ImageCipher getInstance() throws NoSuchAlgorithmException, NoSuchPaddingException {
        throw new NoSuchAlgorithmException("This project holds no decoder for the month images");
    }

    void init(String key, String iv)
            throws InvalidKeyException, InvalidAlgorithmParameterException, InvalidKeySpecException {
    }

    Bitmap decryptBitmap(InputStream in)
            throws IOException, BadPaddingException, IllegalBlockSizeException {
        throw new IOException("This project holds no decoder for the month images");
    }
}
