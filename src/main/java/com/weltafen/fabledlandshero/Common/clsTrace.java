package com.weltafen.fabledlandshero.Common;

public class clsTrace{                                      //class for execution traces

        /**
         * The message text is still built by each caller before this empty call.
         */
        public void PrintLog(String maTxt){}                //Trace hook; prints nothing in this build.

}
