// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.report4.remote;

import java.io.Serializable;

/** A request of the remote designer, posted serialized to the remote server servlet. */
public abstract class Request implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The designer user the request is made for. */
    public String userId;
}
