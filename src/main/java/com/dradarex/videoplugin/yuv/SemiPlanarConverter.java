/*
 * Rearranges the chroma bytes of a semi-planar 4:2:0 frame into another buffer, copying the luma
 * plane unchanged. The input is read from offset, and both buffers must hold at least
 * width*height*3/2 bytes past their start.
 */
package com.dradarex.videoplugin.yuv;

public class SemiPlanarConverter {

    /**
     * 交换UV值
     * @param input 解码后的yuvBuffer
     * @param yuv   输出的yuvBuffer
     */
    public static byte[] swapUvPairs(byte[] input,int offset,byte[] yuv, int width, int height) {
        // Luma size; for 4:2:0 the chroma block that follows is half of it.
        int frameS = width * height;
        int frameHalf = frameS / 2;

        // Luma bytes are copied unchanged; only the chroma order differs.
        System.arraycopy(input,offset,yuv,0,frameS);

        // Swaps each chroma byte pair; for 4x2, frameS 8 and frameHalf 4, so bytes 8/9 and 10/11
        // are swapped, turning UV order into VU and back.
        for (int index = 0; index + 1 < frameHalf; index += 2) {
            yuv[frameS+index] = input[offset + frameS+ index + 1];
            yuv[frameS+index+1] = input[offset + frameS+ index];
        }

        return yuv;
    }

    /**
     * NV12 - 将交错的UV拆为UUUU，再接VVVV
     * @param input 解码后的yuvBuffer
     * @param yuv   输出的yuvBuffer
     */
    public static byte[] deinterleaveUv(byte[] input,int offset,byte[] yuv, int width, int height) {
        // Each chroma plane holds a quarter of the luma size.
        int frameS = width * height;
        int qFrameSize = frameS / 4;

        System.arraycopy(input,offset,yuv,0,frameS);

        // Even chroma bytes fill the first quarter block and odd bytes the second; for 4x2, input
        // bytes 8 and 10 go to outputs 8 and 9, and bytes 9 and 11 go to outputs 10 and 11.
        for (int index = 0; index < qFrameSize; index++) {
            yuv[frameS + index] = input[offset + frameS + index * 2];
            yuv[frameS + qFrameSize + index] = input[offset + frameS + index * 2 + 1];
        }

        return yuv;
    }


}
