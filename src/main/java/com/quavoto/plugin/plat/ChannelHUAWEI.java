/*
 * Connects the plugin's channel interface to HUAWEI Mobile Services for a game. It covers update
 * checks, HUAWEI ID sign-in, reporting game start and end events, the floating buoy window, and
 * in-app purchases. onApplicationStart and onCreate have to run first: they register the
 * Application with HMS, initialise the Jos apps client and create the buoy client. Sign-in and
 * checkout both launch activities, and their results come back through onActivityResult, which
 * uses the request-code constants to route them. At most one purchase is pending at a time,
 * tracked by curPaymentId and curPayCallback. Sign-in fills playersClient, currentPlayer and
 * sessionId, which the later event reports use.
 */
package com.quavoto.plugin.plat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.helper.GlobalHandler;
import com.quavoto.plugin.inf.AbstractChannel;
import com.quavoto.plugin.inf.ChannelBase;
import com.quavoto.plugin.pay.PayHelper;
import com.quavoto.plugin.pay.PayInfo;
import com.quavoto.plugin.util.LogHelper;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.callbacks.PayCallback;
import com.quavoto.plugins.callbacks.StringResultCB;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelHUAWEI extends AbstractChannel {

	/**
	 * Created on the first getInstance call and reused after that; the private constructor means
	 * no other instance can be made.
	 */
	private static ChannelHUAWEI _instance = null;

	private ChannelHUAWEI() {}

	public static ChannelBase getInstance() {
		if (_instance == null) {
			_instance = new ChannelHUAWEI();
		}
		return _instance;
	}

	// transaction id of the current game session
	private String sessionId = "";
	/**
	 * Stays null until sign-in succeeds and currentPlayerInfo runs; exitGame and update
	 * dereference it.
	 */
	private PlayersClient playersClient;
	/**
	 * Set only after the current player is fetched successfully; exitGame uses it as its guard, so
	 * no end event is sent before that point.
	 */
	private Player currentPlayer;
	/**
	 * Assigned in onCreate; onGamePause and onGameResume dereference it, so they depend on
	 * onCreate having run first.
	 */
	private BuoyClient buoyClient;	// floating buoy window
	
	/**
	 * onActivityResult tells the results apart by these request codes, so the codes must stay
	 * distinct.
	 */
	public static final int SIGN_IN_INTENT = 123;
	public static final int PAY_NOLOGIN_INTENT = 6666;
	public static final int PAY_INTENT = 6667;
	
	@Override
	public void onApplicationStart(Context application) {
		LogHelper.printI("onApplicationStart HW 1");
		// The cast means the Context passed in must be the Application object itself; any other
		// Context throws ClassCastException.
		HuaweiMobileServicesUtil.setApplication((Application) application);
		LogHelper.printI("onApplicationStart HW 2");
	}

	@Override
	public void onCreate(final Activity activity) {
		LogHelper.printI("onCreate HW 3");
		JosAppsClient appsClient = JosApps.getJosAppsClient(activity, null);
		appsClient.init();
		buoyClient = Games.getBuoyClient(activity);
		checkUpdate(activity);	
	}
	
	/**
	 * 	华为游戏SDK更新提示
	 * 无论是否登录都要进行更新检测
	 */
	public void checkUpdate(final Activity activity)
	{
		final AppUpdateClient client = JosApps.getAppUpdateClient(activity);
		client.checkAppUpdate(activity, new CheckUpdateCallBack() {
			@Override
			public void onUpdateInfo(Intent intent) {
				if (intent != null) {
					// DEFAULT_VALUE is the fallback when an extra is absent; an intent without
					// "status" logs status 110.
					int status = intent.getIntExtra("status", DEFAULT_VALUE);
					int rtnCode = intent.getIntExtra("failcause", DEFAULT_VALUE);
					String rtnMessage = intent.getStringExtra("failreason");
					Serializable info = intent.getSerializableExtra("updatesdk_update_info");
					// instanceof is also false for a null extra, so the update dialog appears only
					// when update info of the right type is present.
					if (info instanceof ApkUpgradeInfo) {
						LogHelper.printI("There is a new update");
						client.showUpdateDialog(activity, (ApkUpgradeInfo) info, true);
					}
					LogHelper.printI("onUpdateInfo status: " + status + ", rtnCode: " + rtnCode +
							", rtnMessage: " + rtnMessage);
				}
			}

			@Override
			public void onMarketInstallInfo(Intent intent) {
				LogHelper
						.printI("onMarketInstallInfo");
			}

			@Override
			public void onMarketStoreError(int responseCode) {
				LogHelper
						.printI("onMarketStoreError: " + responseCode);
			}

			@Override
			public void onUpdateStoreError(int responseCode) {
				LogHelper.printI("onUpdateStoreError: " + responseCode);
			}

		});
	}
	
	@Override
	public boolean login(BooleanResultCB callback) {
		LogHelper.printI("login 1");
		// Stored in a field so handleSignInResult can report back later; calling login again
		// before the result arrives replaces the earlier callback.
		loginCallback = callback;
		// getContext must return an Activity here, because the sign-in is launched with
		// startActivityForResult.
		Activity activity = (Activity) AppConfig.getContext();
		
		HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(
				HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
				.createParams();
		HuaweiIdAuthService service = HuaweiIdAuthManager
				.getService(activity, authParams);
		activity.startActivityForResult(service.getSignInIntent(), SIGN_IN_INTENT);

		// Returns true straight away; the real sign-in outcome reaches the caller only through the
		// callback.
		return true;
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		LogHelper.printI("onActivityResult :" + requestCode);
		super.onActivityResult(activity, requestCode, resultCode, data);

		switch (requestCode) {
		case SIGN_IN_INTENT:
			handleSignInResult(data);
			break;
		// Receives the result of the sign-in that checkPay starts when the account is not signed
		// in; this branch calls no pay callback and does not restart the purchase.
		case PAY_NOLOGIN_INTENT:
			if (data != null) {
				data.getIntExtra("returnCode", 1);
			}
			break;
		case PAY_INTENT:
			if (data == null) {
				Log.e("onActivityResult", "data is null");

				curPayCallback.fail(curPaymentId, "");
			} else {
				PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
				// Return codes -1 and 60051 report success, and so does 0, after reading the
				// purchase data and signature. 60000 reports a cancel. Any other code fails with
				// the code in the message, so 12345 gives "unknown error: 12345".
				switch (purchaseResultInfo.getReturnCode()) {
				case -1:
				case 60051:
					this.curPayCallback.success(curPaymentId);
					break;
				case 0:
					purchaseResultInfo.getInAppPurchaseData();
					purchaseResultInfo
							.getInAppDataSignature();
					this.curPayCallback.success(curPaymentId);
					
					break;
				case 60000:
					curPayCallback.cancel(curPaymentId);
					break;
				default:
					curPayCallback.fail(curPaymentId, "unknown error: " + purchaseResultInfo.getReturnCode());
					break;
				}
			}
			
			// The reset runs after every outcome, including null data; this clears payItem's
			// pending-purchase guard so the next purchase can start.
			this.curPayCallback = null;
			this.curPaymentId = -1;
			break;
		default:
			break;
		}
	}

	/**
	 * Set by login; handleSignInResult dereferences it, so a sign-in result is only handled
	 * correctly after login has run.
	 */
	private BooleanResultCB loginCallback;
	private void handleSignInResult(final Intent data) {
		LogHelper.printI("login 2:" + data);
		// With no intent there is nothing to parse, so the login callback gets false at once.
		if (null == data) {
			Log.i("TAG", "signIn intent is null");
			loginCallback.OnResult(false);
			return;
		}
		Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager
				.parseAuthResultFromIntent(data);
		authHuaweiIdTask
				.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
					@Override
					public void onSuccess(AuthHuaweiId huaweiId) {
						Log.i("TAG", "sign in success.");
						
						// The caller hears true before the player lookup finishes, so
						// currentPlayer and sessionId may still be unset when the caller
						// continues.
						loginCallback.OnResult(true);

						currentPlayerInfo(huaweiId);

					}
				})
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(Exception exception) {
						Log.e("TAG", "parseAuthResultFromIntent failed");
						loginCallback.OnResult(false);
 				     }
				});
	}

	// fetch the current player, then report the game start
	private void currentPlayerInfo(AuthHuaweiId huaweiId) {
		// Built from the signed-in ID and kept in the field so that exitGame and update use the
		// same client.
		playersClient = Games.getPlayersClient((Activity)AppConfig.getContext(), huaweiId);
		Task<Player> task = playersClient.getCurrentPlayer();
		task.addOnSuccessListener(new OnSuccessListener<Player>() {
			public void onSuccess(Player player) {
				currentPlayer = player;
				Log.i("TAG", "getPlayerInfo Success, player info: " + player.toString());
				// The start event is sent only once the player is known; if the lookup fails, only
				// a log is written and currentPlayer stays null.
				begin(playersClient, player);
			}
		}).addOnFailureListener(new OnFailureListener() {
			public void onFailure(Exception e) {
				if (e instanceof ApiException) {
					Log.e("TAG", "getPlayerInfo failed, status: " + ((ApiException) e).getStatusCode());
				}
			}
		});
	}
	// report the game start event with a random uuid and keep the returned transaction id
	private void begin(PlayersClient playersClient, Player currentPlayer) {
		// A fresh random UUID serves as the event ID for GAMEBEGIN; the server's transactionId,
		// not this UUID, is what becomes the session ID.
		String uuid = UUID.randomUUID().toString();
		Task<String> task = playersClient.submitPlayerEvent(currentPlayer.getPlayerId(), uuid, "GAMEBEGIN");
		task.addOnSuccessListener(new OnSuccessListener<String>() {
			public void onSuccess(final String eventResult) {
				try {
					JSONObject jsonObject = new JSONObject(eventResult);
					// If the reply is not JSON or has no transactionId, the catch returns early;
					// sessionId then keeps its previous value, initially the empty string.
					sessionId = jsonObject.getString("transactionId");
				} catch (JSONException e) {
					LogHelper.printI("parse jsonObject meet json exception");
					return;
				}
				LogHelper.printI("submitPlayerEvent traceId: " + eventResult);

			}
		}).addOnFailureListener(new OnFailureListener() {
			public void onFailure(Exception e) {
				if (e instanceof ApiException) {
					String result = "rtnCode:" + ((ApiException) e).getStatusCode();
					LogHelper.printI(result);
				}
			}
		});
	}

	// query the player's extra info for the current session
	private void update() {
		// Uses the sessionId saved by begin, and needs playersClient, which is set only after
		// sign-in.
		Task<PlayerExtraInfo> task = playersClient.getPlayerExtraInfo(sessionId);
		task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
			public void onSuccess(PlayerExtraInfo info) {
				if (info != null) {
					LogHelper.printI("IsRealName: " + info.getIsRealName() + ", IsAdult: " + info.getIsAdult()
							+ ", PlayerId: " + info.getPlayerId() + ", PlayerDuration: " + info.getPlayerDuration());
				} else {
					LogHelper.printI("Player extra info is empty.");
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			public void onFailure(Exception e) {
				if (e instanceof ApiException) {
					String result = "rtnCode:" + ((ApiException) e).getStatusCode();
					LogHelper.printI(result);
				}
			}
		});
	}
	
	// report the game end event
	@Override
	public boolean exitGame() {
		if(currentPlayer != null){
			// Sends the sessionId from begin as the event ID, which pairs this GAMEEND with the
			// earlier GAMEBEGIN.
			Task<String> task = playersClient.submitPlayerEvent(currentPlayer.getPlayerId(), sessionId, "GAMEEND");
			task.addOnSuccessListener(new OnSuccessListener<String>() {
				public void onSuccess(String eventResult) {
					LogHelper.printI("submitPlayerEvent traceId: " + eventResult);
				}
			}).addOnFailureListener(new OnFailureListener() {
				public void onFailure(Exception e) {
					if (e instanceof ApiException) {
						String result = "rtnCode:" + ((ApiException) e).getStatusCode();
						LogHelper.printI(result);
					}
				}
			});
		}
		// Returns false whether or not an event was sent; the report itself finishes
		// asynchronously.
		return false;
	}
	
	@Override
	public void onGamePause(Activity activity) {
		buoyClient.hideFloatWindow();
	}

	@Override
	public void onGameResume(final Activity activity) {
		buoyClient.showFloatWindow();
	}
	
	public static final int DEFAULT_VALUE = 110;
	/**
	 * -1 means no purchase is pending. payItem sets it, and both the PAY_INTENT branch of
	 * onActivityResult and payItem's failure listener reset it.
	 */
	private int curPaymentId = -1;
	private PayCallback curPayCallback;
	
	public boolean getPaymentInfo(final int paymentId, final StringResultCB callback) {
		final Activity activity = (Activity)AppConfig.getContext();
		
		// Looks up the locally configured product, asks the IAP service for its live details, and
		// answers with a PayInfo string built from the store's ID, name, price and description.
		// The local reBuy value is kept.
		PayInfo payInfo = PayHelper.getPayInfo(activity, paymentId);
		
		final List<String> productIdList = new ArrayList<>();
		productIdList.add(payInfo.payId);
		final PayInfo finalPayInfo = payInfo;
		ProductInfoReq req = new ProductInfoReq();
		req.setPriceType(0);
		req.setProductIds(productIdList);
		Task<ProductInfoResult> task = Iap.getIapClient(activity).obtainProductInfo(req);
		task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
			@Override
			public void onSuccess(ProductInfoResult result) {
				// Only the first returned product is used; an empty or null list sends the empty
				// string, as a failed request does.
				List<ProductInfo> productList = result.getProductInfoList();
				if(productList != null && productList.size()>0){
					ProductInfo productInfo = productList.get(0);
					PayInfo payInfo = new PayInfo(paymentId, productInfo.getProductId(),
							productInfo.getProductName(), productInfo.getPrice(), productInfo.getProductDesc(), finalPayInfo.reBuy);
					callback.OnResult(payInfo.toString());
				}else{
					callback.OnResult("");
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				callback.OnResult("");
				if (e instanceof IapApiException) {
					IapApiException apiException = (IapApiException) e;
					apiException.getStatusCode();
				}
			}
		});
		
		// Returns true before the query completes; the answer arrives only through the callback.
		return true;
	}

    public void checkPay(final Activity activity, final PayInfo payInfo, final PayCallback callback) {
		// The IAP environment is checked before any purchase request is made. Failures with codes
		// other than 60050 and 60054, or exceptions that are not IapApiException, never reach the
		// pay callback.
		Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
		task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
			@Override
			public void onSuccess(IsEnvReadyResult result) {
				// IAP environment is ready, start the purchase
				payItem(activity, payInfo, callback);
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof IapApiException) {
					IapApiException apiException = (IapApiException) e;
					Status status = apiException.getStatus();
					// 60050: HUAWEI ID not signed in
					if (status.getStatusCode() == 60050) {
						if (status.hasResolution()) {
							try {
								// let the user sign in, the result comes back in onActivityResult
								status.startResolutionForResult(activity, PAY_NOLOGIN_INTENT);
							} catch (IntentSender.SendIntentException exp) {
							}
						}
					// 60054: account area not supported
					} else if (status.getStatusCode() == 60054) {
						// Posted to the main thread because the toast must be shown from a thread
						// with a Looper, and the failure listener is not guaranteed to run on one.
						GlobalHandler.getInstance().executeOnMainThread(new Runnable() {
							public void run() {
								Toast.makeText(activity, "AREA NOT SUPPORTED", Toast.LENGTH_SHORT)
										.show();
							}
						});
					}
				}
			}
		});
	}
	
    @Override
	public boolean pay(final int paymentId, final PayCallback callback) {
 		Activity activity = (Activity)AppConfig.getContext();
		
 		final PayInfo payInfo = PayHelper.getPayInfo(activity, paymentId);
		
 		// Returns before the environment check completes; the outcome reaches the caller only
 		// through the PayCallback.
 		checkPay(activity, payInfo, callback);
		
		return true;
	}
	
	private void payItem(final Activity activity, final PayInfo payInfo, final PayCallback callback) {
		// Rejects a new purchase while another one is still pending, without changing the pending
		// purchase's state.
		if (curPaymentId != -1) {
			callback.fail(payInfo.index, "\u5b58\u5728\u672a\u5b8c\u6210\u7684\u652f\u4ed8");
			return;
		}
		
		// Set before the request goes out, so onActivityResult can find the callback and ID when
		// the checkout result arrives.
		this.curPayCallback = callback;
		this.curPaymentId = payInfo.index;
		
		// The product's description field is sent as the developer payload of the purchase.
		final String DEVELOPER_PAYLOAD = payInfo.description;
		PurchaseIntentReq req = new PurchaseIntentReq();
		req.setProductId(payInfo.payId);
		// reBuy is passed as the price type, so the local configuration decides which kind of
		// product is bought.
		req.setPriceType(payInfo.reBuy);
		req.setDeveloperPayload(DEVELOPER_PAYLOAD);
		Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
		task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {

			@Override
			public void onSuccess(PurchaseIntentResult result) {
				// open the checkout page, the result comes back in onActivityResult
				Status status = result.getStatus();
				if (status.hasResolution()) {
					try {
						status.startResolutionForResult(activity, PAY_INTENT);
					} catch (IntentSender.SendIntentException exp) {
					}

				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				// Cleared here because no checkout page will open, and otherwise every later
				// payItem call would be rejected by the pending-purchase guard.
				curPayCallback = null;
				curPaymentId = -1;
				if (e instanceof IapApiException) {
					IapApiException apiException = (IapApiException) e;
					apiException.getStatus();
					// The numeric status code becomes the whole failure message; for example, code
					// 12345 is reported as "12345".
					int returnCode = apiException.getStatusCode();
					callback.fail(payInfo.index, returnCode + "");
				} else {
					callback.fail(payInfo.index, "unknown error");
				}
			}
		});
	}
	
}
