// Stand-in for the AppLovin MAX SDK (not served): the parameters of an adapter's ad request.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
