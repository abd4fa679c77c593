/*
 * Queues HTTP GET and POST requests on a shared singleton and runs them in batches of up to
 * maxConnection worker threads, reporting each result back on the thread that created the
 * singleton. Callers first stage query parameters, headers and body fields with the builder
 * methods. getTask or postTask then copies that staged state into a dataConnect, appends it to
 * _data and calls execute(). httpUrlTask runs the front of _data in parallel and removes it when
 * all threads finish. A what=2 handler message then clears isConnection and starts the next batch,
 * so the queue drains in order until _data is empty.
 */
package com.dalvovia.switchplus.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

@SuppressLint("HandlerLeak")
public class MyHttpUrl {
	/**
	 * Replaced on every Init call; getTask and postTask use it to reach the connectivity service.
	 */
	private static Context _context = null;
	private static MyHttpUrl	_init = null;

	private HttpListener  _GetListener = null;
	private HttpConnectionStatusListener _ConnectionStatusListener = null;
	private httpUrlTask   _urlTask = null;

	/**
	 * True from the moment a batch task starts until the handler receives what=2. execute() will
	 * not start a second batch while it is set.
	 */
	private boolean       isConnection = false;
	private int           maxConnection = 3; // multi connect Max

	/**
	 * Staged headers (setRequest) and body fields (addRequest) for the next task. Each task copies
	 * them, then clear() empties this list.
	 */
	private ArrayList<RequestProperty> _RequestProperty = new ArrayList<RequestProperty>();
	/**
	 * URL-encoded "key=value&key=value" string staged by addParameters; it is reset to null after
	 * each task is queued.
	 */
	private String        _parameters;
	/**
	 * Queue of requests. The first N entries are the batch that is running, and worker i reads
	 * entry i.
	 */
	private ArrayList<dataConnect>     _data = new ArrayList<dataConnect>();

	private MyHttpUrl() {

	}

	/**
	 * Creates the instance only once, but stores the new context on every call. The handler field
	 * binds to the looper of the thread that made the first call, so callbacks run there.
	 */
	public static MyHttpUrl Init(Context context) {
		if(_init == null) {
			_init = new MyHttpUrl();
		}

		_context = context;

		return _init;
	}

	/*Connection Library*/
	public enum HttpType {
		readString,
		readBitmap
	}

	public enum Format {
		BrowserCompatible, ParameterCompatible
	}

	public enum PropertyType {
		setRequest, addRequest
	}

	public enum ReadType {
		Get, Post
	}
	/*Connection Library*/

	/*get listener*/
	public interface HttpListener {
		/**
		 * message is either a String (text or body) or a Bitmap, depending on the request's
		 * HttpType.
		 */
		public void onHttpSuccess(int what, int  arg1, int arg2, Object object, Object message);
		public void onHttpFail(int what, int  arg1, int arg2, Object object, String message);
	}
	/*get listener*/

	/*Http Status Listener*/
	public interface HttpConnectionStatusListener {
		public void onConnectionStart();
		public void onConnectionLoading(int state, int total);
		public void onConnectionFinish();
	}
	/*Http Status Listener*/

	public class Connection {
		private HttpURLConnection conn;
		private URL url;
		private dataConnect data;

		public Connection(dataConnect data) {
			this.data = data;
		}

		/**
		 * Returns true only on HTTP 200 with a result message queued. Other status codes queue a
		 * what=-1 failure, and IOExceptions propagate to runConnect.run.
		 */
		private boolean GetConnect() throws IOException {
			InputStream is = null;
			boolean Result = false;
			try {
				// the Parameters are sent in the query string
				url = new URL(data.Parameters != null ? data.UrlString + (data.UrlString.indexOf('?') < 0 ? "?" : "&") + data.Parameters : data.UrlString);
				conn = (HttpURLConnection) url.openConnection();
				conn.setReadTimeout(data.TimeOut /* milliseconds */);
				conn.setConnectTimeout(data.TimeOut /* milliseconds */);

				// For GET no type check is made, so every String-valued property, body field or
				// header, becomes a request header. File and Bitmap values are skipped.
				if (data.RequestProperty.size() > 0) {
					for (RequestProperty property : data.RequestProperty) {
						if (property.value instanceof String) {
							conn.setRequestProperty(property.key, property.value.toString());
						}
					}
				}

				conn.setRequestMethod("GET");
				conn.setDoInput(true);

				conn.connect();
				int response = conn.getResponseCode();
				System.out.println("The response is: " + response);

				if (response == 200) {
					switch (data.Type) {
						case readString: {
							is = conn.getInputStream();
							// readText returns null for an empty body. The handler then calls no
							// listener for this request.
							data.setMessage(readText(is));
							getHandler(MyHttpUrl.this).obtainMessage(1, data).sendToTarget();
							Result = true;
						}
						break;
						case readBitmap: {
							is = conn.getInputStream();
							data.setMessage(readImage(is));
							getHandler(MyHttpUrl.this).obtainMessage(1, data).sendToTarget();
							Result = true;
						}
						break;
					}
				} else {
					// On a non-200 code the status reason phrase becomes the failure message.
					data.setMessage(conn.getResponseMessage());
					getHandler(MyHttpUrl.this).obtainMessage(-1, data).sendToTarget();
				}
			} finally {
				disconnect();
			}
			return Result;
		}

		/**
		 * Sends headers, then writes one of three bodies: the raw Parameters, a multipart form, or
		 * a URL-encoded form built from the addRequest fields. Afterwards it reads the response
		 * the same way as GET.
		 */
		private boolean PostConnect() throws IOException {
			OutputStream os = null;
			boolean Result = false;
			try {
				url = new URL(data.UrlString);
				conn = (HttpURLConnection) url.openConnection();
				conn.setReadTimeout(data.TimeOut /* milliseconds */);
				conn.setConnectTimeout(data.TimeOut /* milliseconds */);

				conn.setRequestMethod("POST");
				conn.setUseCaches(false);
				conn.setDoInput(true);
				conn.setDoOutput(true);

				// Set when any body field exists and a Format is given. The field branches below
				// then carry the Parameters as well, so they are not written twice.
				boolean hasFields = false;
				if (data.RequestProperty.size() > 0) {
					for (RequestProperty property : data.RequestProperty) {
						if(property.type == PropertyType.setRequest) {
							if (property.value instanceof String) {
								conn.setRequestProperty(property.key, property.value.toString());
							}
						} else if (property.type == PropertyType.addRequest && data.Format != null) {
							hasFields = true;
						}
					}
				}

				// writes the Parameters to the request body; with body fields they are sent together below
				if(data.Parameters!=null && !data.Parameters.equals("") && !hasFields){
					if(data.Parameters != null) {
						BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), StandardCharsets.UTF_8));
						writer.write(data.Parameters);
						writer.flush();
						writer.close();
					}
				}

				// this options add RequestProperty in Server
				if( data.RequestProperty.size() > 0) {
					// Builds the multipart entity lazily, on the first body field, so requests
					// with only headers send no multipart body.
					if (data.Format == Format.BrowserCompatible) {
						boolean isCheck = false;
						MultipartEntity mpEntity = null;
						for (RequestProperty property : data.RequestProperty) {
							if(property.type == PropertyType.addRequest) {
								if(mpEntity == null) {
									mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
									// Decoded Parameters become text parts ahead of the field
									// parts.
									addParameterParts(mpEntity);
								}
								if (property.value instanceof String) {
									mpEntity.addPart(property.key, new StringBody(property.value.toString(), Charset.forName("UTF-8")));
									property.value.toString();
								} else if (property.value instanceof File) {
									mpEntity.addPart(property.key, new FileBody((File) property.value));
								} else if (property.value instanceof Bitmap) {
									// Bitmaps are PNG-encoded at quality 100 and uploaded with the
									// file name key + ".png".
									ByteArrayOutputStream out = new ByteArrayOutputStream();
									((Bitmap) property.value).compress(Bitmap.CompressFormat.PNG, 100, out);
									ByteArrayBody bab = new ByteArrayBody(out.toByteArray(), property.key + ".png");
									mpEntity.addPart(property.key, bab);
								}
								isCheck = true;
							}
						}

						if (isCheck) {
							// Length and content type must be set before getOutputStream, because
							// HttpURLConnection rejects header changes once the connection is
							// open.
							conn.addRequestProperty("Content-length", mpEntity.getContentLength() + "");
							conn.addRequestProperty(mpEntity.getContentType().getName(), mpEntity.getContentType().getValue());
							os = conn.getOutputStream();
							mpEntity.writeTo(os);
						}
					} else if (data.Format == Format.ParameterCompatible) {
						boolean isCheck = false;
						Uri.Builder Parameter = null;
						for (RequestProperty property : data.RequestProperty) {
							if(property.type == PropertyType.addRequest) {
								if(Parameter == null) Parameter = new Uri.Builder();
								Parameter.appendQueryParameter(property.key, property.value.toString());
								isCheck = true;
							}
						}

						if (isCheck) {
							os = conn.getOutputStream();
							BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
							String query = Parameter.build().getEncodedQuery();
							if (data.Parameters != null && !data.Parameters.equals("")) query = data.Parameters + "&" + query;
							writer.write(query);
							writer.flush();
							writer.close();
						}
					}
				}

				// If a body was written, the connection is already open and connect() has no
				// further effect.
				conn.connect();
				int response = conn.getResponseCode();
				System.out.println("The response is: " + response);

				if (conn.getResponseCode() == 200) {
					InputStream is = conn.getInputStream();
					// POST text responses use readStream, which drops line breaks, whereas GET
					// uses readText, which keeps them.
					data.setMessage(data.Type == HttpType.readBitmap ? readImage(is) : readStream(is));
					getHandler(MyHttpUrl.this).obtainMessage(1, data).sendToTarget();
					Result = true;
				} else {
					data.setMessage(conn.getResponseMessage());
					getHandler(MyHttpUrl.this).obtainMessage(-1, data).sendToTarget();
				}
			} finally {
				// Closes the body stream before disconnecting, even when an exception is thrown.
				if(os != null) os.close();
				disconnect();
			}
			return Result;
		}

		/**
		 * Splits on '&' and on the first '=' and URL-decodes both halves, so addParameters("q","a
		 * b") becomes a part named q with the text "a b".
		 */
		private void addParameterParts(MultipartEntity mpEntity) throws UnsupportedEncodingException {
			if (data.Parameters == null || data.Parameters.equals("")) return;
			for (String pair : data.Parameters.split("&")) {
				int eq = pair.indexOf('=');
				mpEntity.addPart(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), new StringBody(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), Charset.forName("UTF-8")));
			}
		}

		private Bitmap readImage(InputStream stream) {
			Bitmap bmImg = BitmapFactory.decodeStream(stream);
			return bmImg;
		}

		/**
		 * Concatenates lines with no separator, so "a\nb" is returned as "ab". Read errors are
		 * printed, and whatever was read so far is returned.
		 */
		private String readStream(InputStream stream) {
			StringBuilder response = new StringBuilder();
			BufferedReader inR = null;

			try {
				// Read Server Response
				inR = new BufferedReader(new InputStreamReader(stream));
				// Read line by line

				String temp;
				while ((temp = inR.readLine()) != null) {
					response.append(temp);
				}
			} catch (java.io.IOException e) {
				e.printStackTrace();
			} finally {
				// Close reader
				if (inR != null) {
					try {
						inR.close();
					} catch (java.io.IOException e) {
						e.printStackTrace();
					}
				}
			}
			return response.toString();
		}

		/**
		 * Joins lines with "\n" and adds no trailing newline. It returns null rather than "" when
		 * the stream has no lines.
		 */
		private String readText(InputStream stream) throws IOException {
			InputStreamReader reader =new InputStreamReader(stream);
			BufferedReader buffer =new BufferedReader(reader);

			String line =null;
			StringBuilder builder =null;
			while ((line = buffer.readLine()) != null) {
				if (builder == null) {
					builder = new StringBuilder(line);
				}  else {
					builder.append("\n").append(line);
				}
			}
			if (builder != null) {
				return builder.toString();
			} else {
				return null;
			}
		}

		/**
		 * Safe to call repeatedly, because conn is nulled after the first call.
		 */
		public void disconnect() {
			if (conn != null) {
				conn.disconnect();
				conn = null;
			}

			if (url != null) {
				url = null;
			}
		}

		/**
		 * Dispatches on the request's ReadType. Both branches report their own outcome through the
		 * handler.
		 */
		public boolean runConnect() throws IOException {
			if (data.r_type == ReadType.Get) {
				return GetConnect();
			} else if (data.r_type == ReadType.Post) {
				return PostConnect();
			}
			data.setMessage("Unable to retrieve web page. URL may be invalid.");
			getHandler(MyHttpUrl.this).obtainMessage(-1, getData(MyHttpUrl.this)).sendToTarget();
			return false;
		}
	}

	/**
	 * Runs the request at index runid of _data on its own thread. The index is valid because the
	 * batch entries are removed only after every worker has joined.
	 */
	public class runConnect implements Runnable {
		private int runid;
		public runConnect(int runid) {
			this.runid = runid;
		}

		@Override
		public void run() {
			Connection connect = new Connection((dataConnect) getData(MyHttpUrl.this).get(runid));
			try {
				connect.runConnect();
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
				((dataConnect) getData(MyHttpUrl.this).get(runid)).setMessage(e.getMessage());
				getHandler(MyHttpUrl.this).obtainMessage(-1, getData(MyHttpUrl.this).get(runid)).sendToTarget();
			} catch (IOException e) {
				e.printStackTrace();
				((dataConnect) getData(MyHttpUrl.this).get(runid)).setMessage(e.getMessage());
				getHandler(MyHttpUrl.this).obtainMessage(-1, getData(MyHttpUrl.this).get(runid)).sendToTarget();
			}
		}
	}
	
	/**
	 * Raw AsyncTask whose single parameter is the batch size. The background work spawns one
	 * thread per queued entry, and the callbacks report start, progress and finish on the main
	 * thread.
	 */
	public class httpUrlTask extends AsyncTask {
		//Thread Run Count
		private Thread[] multiConnect;
		/**
		 * Fixed progress value. onConnectionLoading always receives (100, 100).
		 */
		private int _size = 100;

		@Override
    	public Object doInBackground(Object[] param) { 
			Integer[] size = (Integer[]) param;

    		publishProgress(new Integer[]{_size});

    		multiConnect = new Thread[size[0]];

    		// Each worker takes index i, so entries 0 to size-1 of _data run in parallel.
    		for(int i=0;i<size[0];i++) {
    			multiConnect[i] = new Thread(new runConnect(i));
    			multiConnect[i].start();
    		}
    		
    		// Waits for every worker, so all of their result messages are queued before the task
    		// completes.
    		for(int i=0;i<size[0];i++) {
    			try {
					multiConnect[i].join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    		}    		
    		
    		for(int i=0;i<size[0];i++) {
    			multiConnect[i] = null;
    		}
    		multiConnect = null;
    		
    		return size[0]; //Return int
    	}
    	  
    	@Override
    	public void onPostExecute(Object param) {
    		Integer size = (Integer) param;
    		super.onPostExecute(size);
    		if(getHttpConnectionStatusListener(MyHttpUrl.this) != null) getHttpConnectionStatusListener(MyHttpUrl.this).onConnectionFinish();//상태 보고
    		// The message is handled only after this method returns, so the removal below always
    		// happens before the next execute() reads _data.
    		getHandler(MyHttpUrl.this).obtainMessage(2).sendToTarget();

    		// Removes index 0 size times. Requests queued during the batch sit after it, so they
    		// survive and move to the front.
    		for(int i=0;i<size;i++) {
    			((dataConnect) getData(MyHttpUrl.this).get(0)).clear();
    			getData(MyHttpUrl.this).remove(0);
    		}
    		//처리된 데이터 삭제
   		}


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if(getHttpConnectionStatusListener(MyHttpUrl.this) != null) getHttpConnectionStatusListener(MyHttpUrl.this).onConnectionStart();//상태 보고
        }

        @Override
		public void onProgressUpdate(Object[] param) {
			Integer[] size = (Integer[]) param;
			super.onProgressUpdate(size);
			if(getHttpConnectionStatusListener(MyHttpUrl.this) != null) getHttpConnectionStatusListener(MyHttpUrl.this).onConnectionLoading(size[0], _size);//상태 보고
        }
	}  
	
    // message what: 1 = read ok, 2 = task finished, anything else = read error
    @SuppressLint("HandlerLeak")  
    private Handler handler = new Handler() {
        // Dispatches by msg.what: 1 means success, 2 means the batch is done, and any other value
        // (-1 here) means failure. Each dataConnect is cleared after its listener call, even if
        // the listener throws.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg); 
            switch(msg.what) {
                case 1:
					if(msg.obj instanceof dataConnect) {
						dataConnect data = (dataConnect)msg.obj;
						try {
							if (getHttpListener(MyHttpUrl.this) != null) {
								// A null result, such as an empty GET body or an undecodable
								// image, reaches no listener.
								if(data.Message != null) {
									if(data.Message instanceof String) {
										getHttpListener(MyHttpUrl.this).onHttpSuccess(data.what, data.arg1, data.arg2, data.object, data.Message.toString());
									} else if (data.Message instanceof Bitmap) {
										getHttpListener(MyHttpUrl.this).onHttpSuccess(data.what, data.arg1, data.arg2, data.object, data.Message);
									}
								}
							}
						} finally {
							data.clear();
						}
					}
                    break;
                // Failures with a non-String message get a generic text.
                default:               															//서버에서 메시지를 얻지 못하는 경우
					if(msg.obj instanceof dataConnect) {
						dataConnect data = (dataConnect)msg.obj;
						try {
							if (getHttpListener(MyHttpUrl.this) != null) {
								if(data.Message instanceof String) {
									getHttpListener(MyHttpUrl.this).onHttpFail(data.what, data.arg1, data.arg2, data.object, data.Message.toString());
								} else {
									getHttpListener(MyHttpUrl.this).onHttpFail(data.what, data.arg1, data.arg2, data.object, "Unable to retrieve web page. URL may be invalid.");
								}
							}
						} finally {
							data.clear();
						}
					}
                    break;
                case 2:
                    // Frees the busy flag so execute() can start the next batch from the front of
                    // _data.
                    setConnection(MyHttpUrl.this, false);                										                        //상태변수를 쓰다가 반환한다.
                    MyHttpUrl.this.execute();
                    break;
            }
        }
    };

	/**
	 * Reports whether any request is still queued or running. This differs from the isConnection
	 * field, which marks only a running batch.
	 */
	public boolean isConnection() {
		return (_data.size() > 0) ? true : false;
	}


	/**
	 * type decides the use: setRequest is a header, and addRequest is a body field (or a header
	 * for GET).
	 */
	public class RequestProperty {
		public PropertyType type;
		public String key;
		public Object value;

		public RequestProperty(PropertyType type, String key, Object value) {
			this.type = type;
			this.key = key;
			this.value = value;
		}
	}

	/**
	 * Snapshot of one request plus the what/arg1/arg2/object values echoed back to the listener.
	 * It is shared between a worker thread and the handler.
	 */
	public class dataConnect {
		private final static int CONN_TIMEOUT = 15 * 1000;           //네트워크 연결 Timeout   		
		public int what, arg1, arg2;
		public Object Message, object;
		public int TimeOut;
		public String UrlString;                                     //보고자 하는 서버 URL
		public String Parameters;                                    //서버에 보내는 데이터
		public ArrayList<RequestProperty> RequestProperty;           //서버에 보내는 RequestProperty백업
		public HttpType Type;
		public ReadType r_type;
		public Format Format;

		public dataConnect(Format format, ReadType r_type, int what, int arg1, int arg2, Object object, HttpType type, int timeOut, ArrayList<RequestProperty> property, String Parameters, String url) {
			// Passing -1 selects the 15-second default for both the connect and read timeouts.
			if(timeOut == -1) {
				TimeOut = CONN_TIMEOUT;
			} else {
				TimeOut = timeOut;
			}
			this.what = what;
			this.arg1 = arg1;
			this.arg2 = arg2;
			this.object = object;
			this.r_type = r_type;

			Type = type;
			RequestProperty = new ArrayList<RequestProperty>();
			// Copies each entry into a new RequestProperty, so clearing the staged list later
			// leaves this request intact. The values themselves are shared.
			for(RequestProperty p : property) {
				RequestProperty.add(new RequestProperty(p.type, p.key, p.value));
			}
			this.Parameters = Parameters;
			UrlString = url;

			this.Format = format;
		}

		public void setMessage(Object message) {
			Message = message;
		}

		/**
		 * Drops references after delivery. UrlString and Format are kept.
		 */
		public void clear() {
			what = 0;
			arg1 = 0;
			arg2 = 0;
			TimeOut = 0;
			Type = null;
			r_type = null;
			if(RequestProperty != null) {
				RequestProperty.clear();
				RequestProperty = null;
			}
			Parameters = null;
			Message = null;
			object = null;
		}
	}

	/**
	 * Resets the staged builder state so the next task starts empty.
	 */
	private void clear() {
		if(_RequestProperty != null) {
			_RequestProperty.clear();
		}
		if(_parameters != null) _parameters = null;
	}

	private void addData(Format format, ReadType r_type, int what, int arg1, int arg2, Object object, HttpType type, int timeOut, ArrayList<RequestProperty> property, String Parameters, String url) {
		_data.add(new dataConnect(format, r_type, what, arg1, arg2, object, type, timeOut, property, Parameters, url));
	}

	/**
	 * Starts at most one batch at a time. Later calls while busy only leave entries queued for the
	 * what=2 restart.
	 */
	public void execute() {
		if(!isConnection) {
			// Batch size is min(queue length, maxConnection). For example 7 queued with a maximum
			// of 3 run as batches of 3, 3 and 1.
			int size = (_data.size() > maxConnection) ? maxConnection : _data.size();
			if(size > 0) {
				System.out.println("ConnectionGroup : " + (_data.size()/maxConnection));
				_urlTask = new httpUrlTask();
				_urlTask.execute(new Integer[]{size});
				isConnection = true;
			}
		}
	}

	/* method Process*/

	public MyHttpUrl setMaxConnection(int size) {
		// Values below 1 are raised to 1. All setters return the singleton for chaining.
		maxConnection = (size < 1) ? 1 : size;
		return _init;
	}

	public MyHttpUrl setHttpListener(HttpListener listener) {
		_GetListener = listener;
		return _init;
	}

	public static HttpListener getHttpListener(MyHttpUrl init) {
		return init._GetListener;
	}

	public static Handler getHandler(MyHttpUrl init) {
		return init.handler;
	}

	public static ArrayList getData(MyHttpUrl init) {
		return init._data;
	}

	public MyHttpUrl setHttpConnectionStatusListener(HttpConnectionStatusListener listener) {
		_ConnectionStatusListener = listener;
		return _init;
	}

	public static HttpConnectionStatusListener getHttpConnectionStatusListener(MyHttpUrl init) {
		return init._ConnectionStatusListener;
	}

	/**
	 * Returns its argument so the call can be used as a value.
	 */
	public static boolean setConnection(MyHttpUrl init, boolean data) {
		init.isConnection = data;
		return data;
	}

	/**
	 * Changes the process-wide default for every HttpURLConnection, not just this class.
	 */
	public MyHttpUrl setFollowRedirects(boolean follow) {
		HttpURLConnection.setFollowRedirects(follow);
		return _init;
	}

	/**
	 * Cancels the running task with interruption, empties the queue and restores the default batch
	 * size.
	 */
	public void disconnect() {
		if(_urlTask != null) {
			_urlTask.cancel(true);
			_urlTask = null;
		}
		_data.clear();
		isConnection = false;
		maxConnection = 3;  //set default
	}

	//Parameter setting
	public MyHttpUrl addParameters(String key, String value) throws UnsupportedEncodingException {
		// Null values are skipped. For example ("q","a b") then ("n","1") builds "q=a+b&n=1".
		if(value != null) {
			if (_parameters == null) {
				_parameters = "";
			} else {
				_parameters += "&";
			}

			_parameters += URLEncoder.encode(key, "UTF-8");
			_parameters += "=";
			_parameters += URLEncoder.encode(value, "UTF-8");
		}
		return _init;
	}

    //Parameter setting
	public MyHttpUrl addRequestProperty(String key, Object value) throws IOException {
		// Every non-null value, whatever its type, is staged as a body field. Null values are
		// ignored.
		if(value != null) {
			if (value instanceof Bitmap) {
				_RequestProperty.add(new RequestProperty(PropertyType.addRequest, key, value));
			} else if (value instanceof File) {
				_RequestProperty.add(new RequestProperty(PropertyType.addRequest, key, (File) value));
			} else {
				_RequestProperty.add(new RequestProperty(PropertyType.addRequest, key, value));
			}
		}
		return _init;
    }

    //RequestProperty setting
	public MyHttpUrl setRequestHeader(String key, Object value) {
		// Only String values are applied later. Other values are stored but skipped when headers
		// are set.
		_RequestProperty.add(new RequestProperty(PropertyType.setRequest, key, value));
		return _init;
	}

	/**
	 * Stages three fixed headers for the next task only.
	 */
	public MyHttpUrl onReadTextAndroid() {
		_RequestProperty.add(new RequestProperty(PropertyType.setRequest, "Accept", "text/html, text/*"));
		_RequestProperty.add(new RequestProperty(PropertyType.setRequest, "Accept-Charset", "utf-8*"));
		_RequestProperty.add(new RequestProperty(PropertyType.setRequest, "User-Agent", "ZXing (Android)"));
		return _init;
	}

	/**
	 * The shorter overloads fill in -1 for what, arg1, arg2 and timeOut, null for object, and
	 * ParameterCompatible for the one postTask without a Format.
	 */
	public void getTask(int what, int arg1, int arg2, HttpType type, String url) {
		getTask(what, arg1, arg2, null, type, url, -1);
	}

	public void postTask(int what, int arg1, int arg2, Format browser, HttpType type, String url) {
		postTask(what, arg1, arg2, null, browser, type, url, -1);
	}

	public void getTask(int what, int arg1, int arg2, Object object, HttpType type, String url) {
		getTask(what, arg1, arg2, object, type, url, -1);
	}

	public void postTask(int what, int arg1, int arg2, Object object, Format browser, HttpType type, String url) {
		postTask(what, arg1, arg2, object, browser, type, url, -1);
	}

	public void getTask(HttpType type, String url, int timeOut) {
		getTask(-1, -1, -1, null, type, url, timeOut);
	}

	public void getTask(HttpType type, String url) {
		getTask(-1, -1, -1, null, type, url, -1);
	}

	public void postTask(Format browser, HttpType type, String url) {
		postTask(-1, -1, -1, null, browser, type, url, -1);
	}

	public void getTask(int what, HttpType type, String url) {
		getTask(what, -1, -1, null, type, url, -1);
	}

	public void postTask(int what, Format browser, HttpType type, String url) {
		postTask(what, -1, -1, null,  browser, type, url, -1);
	}

	public void getTask(int what, Object object, HttpType type, String url) {
		getTask(what, -1, -1, object, type, url, -1);
	}

	public void postTask(int what, Object object, Format browser, HttpType type, String url) {
		postTask(what, -1, -1, object, browser, type, url, -1);
	}

	public void getTask(int what, Object object, HttpType type, String url, int timeOut) {
		getTask(what, -1, -1, object, type, url, timeOut);
	}

	public void postTask(HttpType type, String url) {
		postTask(-1, -1, -1, null, Format.ParameterCompatible, type, url, -1);
	}

	public void postTask(int what, int arg1, Format browser, HttpType type, String url) {
		postTask(what, arg1, -1, null, browser, type, url, -1);
	}

	public void getTask(int what, int arg1, HttpType type, String url) {
		getTask(what, arg1, -1, null, type, url, -1);
	}

	public void postTask(int what, int arg1, Object object, Format browser, HttpType type, String url) {
		System.out.println("object:" + object);
		postTask(what, arg1, -1, object, browser, type, url, -1);
	}

	public void getTask(int what, int arg1, Object object, HttpType type, String url) {
		getTask(what, arg1, -1, object, type, url, -1);
	}

	/**
	 * Queues and starts a GET when a network is connected. Otherwise it reports failure
	 * asynchronously without queuing anything.
	 */
	public void getTask(int what, int arg1, int arg2, Object object, HttpType type, String url, int timeOut) {
		ConnectivityManager connMgr = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			addData(Format.ParameterCompatible, ReadType.Get, what, arg1, arg2, object, type, timeOut, _RequestProperty, _parameters, url);
			execute();
		} else {
			// display error
			dataConnect data = new dataConnect(Format.ParameterCompatible, ReadType.Get, what, arg1, arg2, object, type, timeOut, _RequestProperty, _parameters, url);
			// Delivered through the handler as what=-1, so the listener runs later, not inside
			// this call.
			data.setMessage("No network connection available.");
			getHandler(this).obtainMessage(-1, data).sendToTarget();
		}
		// The staged state is cleared in both branches, so a failed attempt does not carry headers
		// or parameters into the next task.
		clear();
	}

	/**
	 * Same flow as the full getTask, but the caller chooses the body Format.
	 */
	public void postTask(int what, int arg1, int arg2, Object object, Format browser, HttpType type, String url, int timeOut) {	
		ConnectivityManager connMgr = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			addData(browser, ReadType.Post, what, arg1, arg2, object, type, timeOut, _RequestProperty, _parameters, url);
			execute();
		} else {
			// display error
			dataConnect data = new dataConnect(browser, ReadType.Post, what, arg1, arg2, object, type, timeOut, _RequestProperty, _parameters, url);
			data.setMessage("No network connection available.");
			getHandler(this).obtainMessage(-1, data).sendToTarget();
		}
		clear();
	}
	/*Connection Library*/
}
