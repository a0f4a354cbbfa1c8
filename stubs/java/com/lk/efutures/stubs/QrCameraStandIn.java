package com.lk.efutures.stubs;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the device's camera and barcode detector (there is no camera here): the "frame" is
 * the picture file named by the system property standin.qr.image, and the QR code in it is read
 * for real with ZXing. capture() gives the code's text, or null when there is no picture or no
 * readable code in it (the capture screen then keeps looking until its timeout).
 */
public class QrCameraStandIn {
    public static final String IMAGE_PROPERTY = "standin.qr.image";

    public static String capture() {
        String path = System.getProperty(IMAGE_PROPERTY, "");
        if (path.isEmpty() || !new File(path).isFile()) {
            return null;
        }
        try {
            BufferedImage image = ImageIO.read(new File(path));
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
