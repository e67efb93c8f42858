package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.IArgbToYuvConverter;

/**
 * Converter that extracts YUV array from ARGB one.
 */

public class ArgbToYuvConverter implements IArgbToYuvConverter
{

    @Override
    public byte[] convertArgbToYuv(int[] argb, int width, int height)
    {
        int frameSize = width * height;
        int chromaIndexOffset = frameSize;

        byte[] yuv = new byte[frameSize * 3 / 2];

        int yIndex = 0;
        int index = 0;

        int a, R, G, B, Y, U, V;

        for(int j = 0; j < height; j++)
        {
            for(int i = 0; i < width; i++)
            {

                a = (argb[index] & 0xff000000) >> 24; // ignore
                R = (argb[index] & 0xff0000) >> 16;
                G = (argb[index] & 0xff00) >> 8;
                B = (argb[index] & 0xff) >> 0;

                // well known RGB to YUV algorithm
                Y = ( (66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ( (-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ( (112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor
                // of 2
                // meaning for every 4 Y pixels there are 1 V and 1 U. Note the sampling is every
                // other
                // pixel AND every other scanline.
                yuv[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                if(j % 2 == 0 && index % 2 == 0)
                {
                    yuv[chromaIndexOffset++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
                    yuv[chromaIndexOffset++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
                }

                index++;
            }
        }

        return yuv;
    }
}
