/*
 * Serves canned responses for test mode from a properties asset loaded once into a process-wide
 * instance. RequestHelper passes a full request URL, which is reduced to a lookup key before the
 * properties are searched.
 */
package app.network.volley;

import android.content.Context;

import app.assets.AssetLoader;

import java.util.Properties;

public class MockRequestProvider {

    private static MockRequestProvider instance;

    private static Context context;
    private Properties properties;
    private final String mockFileName = "MockRequest.properties";


    private MockRequestProvider(Context context) {

        this.properties = new AssetLoader(context).loadProperties(mockFileName);
    }

    public static MockRequestProvider getInstance(Context context) {
        // The static context is replaced on every call, but the properties are read only with the
        // context of the first call.
        MockRequestProvider.context = context;
        if (instance == null) {
            instance = new MockRequestProvider(context);
        }
        return instance;
    }

    public String getMockResponse(String urlMock) {

        String key = urlMock.replace("http://","").replace("https://","");

        if(key.contains("=")){

            key = key.split("=")[0];

        }
        // A missing key returns this fixed message, which is not JSON, so RequestHelper reports it
        // through onError.
        return properties.getProperty(key, "no se encontro la peticion en el archivo de simulacion");
    }

}
