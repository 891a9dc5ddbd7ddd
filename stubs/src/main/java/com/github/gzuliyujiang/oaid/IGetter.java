// Stand-in for the OAID library (com.github.gzuliyujiang.oaid.IGetter): the result of an OAID query.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
